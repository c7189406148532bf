package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.bitmaploading.ThumbnailLoader;
import com.landeza.gifmaker.base.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.TaskEventListener;
import com.landeza.gifmaker.base.helper.DragStartListener;
import com.landeza.gifmaker.base.holder.BaseViewHolder2;
import com.landeza.gifmaker.ui.editor.frame.EditorFrame;

/**
 * Frame in the GIF editor strip: thumbnail, delete button, click, and drag on long press.
 */
public class GifFrameViewHolder extends BaseViewHolder2 {
    @BindView
    public ImageView mImage;

    @BindView
    public ImageView mBtnDelete;

    private ThumbnailLoader imageLoader;

    /**
     * imageLoader arrives as Object and is cast here, so anything other than a ThumbnailLoader
     * throws ClassCastException at construction.
     */
    public GifFrameViewHolder(Context context, View itemView, DragStartListener dragStartListener, Object imageLoader) {
        super(context, itemView, dragStartListener, imageLoader);
        ButterKnife.bind(this, itemView);
        this.imageLoader = (ThumbnailLoader) imageLoader;
    }

    @Override
    public void bindItem(Object item) {
        if (item instanceof EditorFrame) {
            EditorFrame frame = (EditorFrame) item;
            // Loading is handed to the shared loader with the frame's source.
            imageLoader.loadImage(frame.getSource(), mImage);
        }
    }

    @Override
    public void assignTag(Object frame) {
        itemView.setTag(frame);
    }

    @Override
    public void setDeleteListener(final TaskEventListener listener) {
        // Delete taps use the same null and isClickAllowed() guard as row clicks.
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && isClickAllowed()) {
                    listener.onItemDelete(j(), GifFrameViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && isClickAllowed()) {
                    listener.onItemClick(j(), GifFrameViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setSelectionListener(final ItemInfo listener) {

    }

    @Override
    public void attachLongClickListener() {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Every long press starts a drag; dragStartListener comes from the superclass and
                // is not null-checked here.
                dragStartListener.onStartDrag(GifFrameViewHolder.this);
                // Returning false leaves the long click unconsumed, so the click listener may also
                // fire when the finger lifts.
                return false;
            }
        });
    }
}
