/*
 * Shows one BitmapKey frame in a strip that can be reordered. The frame's image is loaded by key
 * through a ThumbnailLoader passed into the constructor. Besides row clicks, a delete button
 * reports to a FrameDeleteListener, and a long press asks the DragStartListener held by
 * BaseViewHolder2 to start dragging this holder. Click and delete callbacks both carry the adapter
 * position and this holder.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.bitmaploading.ThumbnailLoader;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.FrameDeleteListener;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.adapter.touch.DragStartListener;
import com.landeza.gifmaker.base.holder.BaseViewHolder2;
import app.export2.BitmapKey;

public class GifFrameViewHolder extends BaseViewHolder2 {
    @BindView(R.id.image_thumb)
    public ImageView mImage;

    @BindView(R.id.delete_btn)
    public ImageView mBtnDelete;

    /**
     * A typed copy of the loader, which the constructor receives as Object. A value that is not a
     * ThumbnailLoader makes the cast throw ClassCastException during construction.
     */
    private ThumbnailLoader imageLoader;

    public GifFrameViewHolder(Context context, View itemView, DragStartListener dragStartListener, Object imageLoader) {
        super(context, itemView, dragStartListener, imageLoader);
        ButterKnife.bind(this, itemView);
        this.imageLoader = (ThumbnailLoader) imageLoader;
    }

    @Override
    public void bind(Object item) {
        if (item instanceof BitmapKey) {
            BitmapKey frame = (BitmapKey) item;
            // The loader is given the key, not a bitmap, and fills mImage itself.
            imageLoader.loadImage(frame.getKey(), mImage);
        }
    }

    @Override
    public void setItemTag(Object frame) {
        itemView.setTag(frame);
    }

    @Override
    public void setDeleteListener(final FrameDeleteListener listener) {
        // Delete taps use the same null and isPositionValid() guard as row clicks.
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && isPositionValid()) {
                    listener.onFrameDelete(getAdapterPosition(), GifFrameViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setOnItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && isPositionValid()) {
                    // The listener is called only when it is non-null and isPositionValid()
                    // passes; the position is read at tap time.
                    listener.onItemClick(getAdapterPosition(), GifFrameViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setSelectionListener(final ItemInfo listener) {

    }

    @Override
    public void attachLongClickListener() {
        // Until this method runs, a long press does not start a drag.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // dragStartListener is the field the constructor passed up to BaseViewHolder2.
                dragStartListener.onStartDrag(GifFrameViewHolder.this);
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }
}
