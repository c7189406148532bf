/*
 * Base for rows that can be dragged and deleted: it keeps the drag-start listener for subclasses
 * to call, and leaves the delete and long-click wiring to each subclass through the two abstract
 * methods.
 */
package com.landeza.gifmaker.base.holder;

import android.content.Context;
import android.view.View;

import com.landeza.gifmaker.adapter.FrameDeleteListener;
import com.landeza.gifmaker.adapter.touch.DragStartListener;

/** A row that can be dragged, deleted, and loads its picture through the adapter's loader. */
public abstract class BaseViewHolder2 extends BaseViewHolder {
    protected final DragStartListener dragStartListener;

    public BaseViewHolder2(Context context, View itemView, DragStartListener dragStartListener, Object imageLoader) {
        super(context, itemView);
        this.dragStartListener = dragStartListener;
    }

    public abstract void setDeleteListener(FrameDeleteListener listener);

    public abstract void attachLongClickListener();
}
