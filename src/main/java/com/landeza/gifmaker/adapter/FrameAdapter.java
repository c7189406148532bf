package com.landeza.gifmaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.landeza.bitmaploading.ThumbnailLoader;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.touch.DragStartListener;
import com.landeza.gifmaker.adapter.viewholder.GifFrameViewHolder;
import com.landeza.gifmaker.base.holder.BaseViewHolder2;

import java.util.List;

import adapter.ItemViewHolder;
import gif.touch.ItemTouchAdapter;

/** The editor's frames as a grid: each row can be tapped, deleted or dragged to a new place. */
public class FrameAdapter extends MediaAdapter implements ItemTouchAdapter {
    private final DragStartListener dragStartListener;
    private final ThumbnailLoader thumbnailLoader;
    private TaskEventListener taskEventListener;
    private FrameDeleteListener frameDeleteListener;

    public FrameAdapter(Context context, List<Object> frames, int viewType, DragStartListener dragStartListener,
                        ThumbnailLoader thumbnailLoader) {
        super(context, frames, viewType);
        this.dragStartListener = dragStartListener;
        this.thumbnailLoader = thumbnailLoader;
    }

    public void setTaskEventListener(TaskEventListener taskEventListener) {
        this.taskEventListener = taskEventListener;
    }

    public void setFrameDeleteListener(FrameDeleteListener frameDeleteListener) {
        this.frameDeleteListener = frameDeleteListener;
    }

    public List<Object> getFrames() {
        return getItems();
    }

    public void setFrames(List<Object> frames) {
        submitList(frames);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GifFrameViewHolder(context, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gif_frame, parent, false),
                dragStartListener, thumbnailLoader);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((BaseViewHolder2) holder).setDeleteListener(frameDeleteListener);
        ((BaseViewHolder2) holder).attachLongClickListener();
    }

    /** A drag step: the row moves in the list and the listener moves the frame. */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        List<Object> frames = getItems();
        frames.add(toPosition, frames.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        if (taskEventListener != null) taskEventListener.onMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        if (frameDeleteListener != null) frameDeleteListener.onFrameDelete(position, null);
    }
}
