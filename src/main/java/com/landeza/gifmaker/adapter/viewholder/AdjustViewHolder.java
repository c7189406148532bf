/*
 * Shows one AdjustItem in a list row. The constructor looks up the icon and description views;
 * bind copies the item's icon resource and description into them. A click passes the adapter
 * position and this holder to the listener, but only when a listener is set and isPositionValid()
 * accepts the position.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.holder.BaseViewHolder;
import com.landeza.gifmaker.list.item.AdjustItem;

public class AdjustViewHolder extends BaseViewHolder {

    @BindView(R.id.item_icon)
    public ImageView mIcon;

    @BindView(R.id.item_desc)
    public TextView mDesc;

    public AdjustViewHolder(Context context, View itemView) {
        super(context, itemView);
        // Fills mIcon and mDesc from itemView; bind uses both, so this lookup has to happen first.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object item) {
        // Any other input, including null, fails the instanceof test and leaves the row showing
        // its previous content.
        if (item instanceof AdjustItem) {
            AdjustItem adjustItem = (AdjustItem) item;

            mIcon.setImageResource(adjustItem.getIcon());
            mDesc.setText(adjustItem.getDescription());
        }
    }

    @Override
    public void setItemTag(Object item) {
        // The item is stored on the row view itself, so code that holds only the View can read it
        // back with getTag().
        itemView.setTag(item);
    }

    @Override
    public void setOnItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the listener is attached, so
                // a row that has moved reports its current index.
                if (listener != null && isPositionValid()) {
                    listener.onItemClick(getAdapterPosition(), AdjustViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setSelectionListener(final ItemInfo listener) {

    }
}
