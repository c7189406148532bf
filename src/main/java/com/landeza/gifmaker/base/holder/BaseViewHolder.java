/*
 * Base of every row holder MediaAdapter binds: it keeps the context and declares the click hook
 * the adapter sets on each bind. setItemTag, onRecycled and setSelectionListener do nothing here,
 * so subclasses override only the ones they need.
 */
package com.landeza.gifmaker.base.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;

import adapter.ItemViewHolder;

/** A row of a {@link com.landeza.gifmaker.adapter.MediaAdapter}. */
public abstract class BaseViewHolder extends ItemViewHolder {
    protected final Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public void setItemTag(Object object) {
    }

    public abstract void setOnItemClickListener(ItemClickListener listener);

    public void onRecycled(ItemInfo itemInfo) {
    }

    public void setSelectionListener(ItemInfo listener) {
    }

    /**
     * False once the row has no adapter position, for example after its item was removed; check
     * this before using getAdapterPosition in a callback.
     */
    protected boolean isPositionValid() {
        return getAdapterPosition() != RecyclerView.NO_POSITION;
    }
}
