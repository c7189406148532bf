/*
 * Renders one FilterItem. FilterResources.INSTANCE is asked, by the item's filter type, for its
 * icon, name and color. bind loads the icon with Glide and sets the name with that color as its
 * background. It then either shows the selection overlay tinted in the same color or hides it.
 * Clicks are taken on filterRoot rather than the whole row, and pass the adapter position and this
 * holder to the listener.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.holder.BaseViewHolder;

import app.filter2.FilterItem;
import app.filter2.FilterResources;

/**
 * Row for an FilterItem: thumbnail, name tinted with the effect's color, and a selection overlay.
 */
public class EffectViewHolder extends BaseViewHolder {

    @BindView(R.id.thumb_image)
    ImageView thumbImage;

    @BindView(R.id.filter_name)
    TextView filterName;

    @BindView(R.id.thumb_selected)
    FrameLayout thumbSelected;

    @BindView(R.id.filter_root)
    FrameLayout filterRoot;

    @BindView(R.id.thumb_selected_bg)
    View thumbSelected_bg;

    public EffectViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object item) {
        // Input that is not a FilterItem, including null, leaves every view unchanged.
        if (item instanceof FilterItem) {
            FilterItem effectItem = (FilterItem) item;

            Glide.with(context)
                    .load(FilterResources.INSTANCE.getFilterIcon(effectItem.getFilterType()))
                    .into(thumbImage);

            filterName.setText(FilterResources.INSTANCE.getFilterName(effectItem.getFilterType()));
            // getFilterColor's result is passed to Resources.getColor, so it is a color resource
            // id rather than a raw color value.
            filterName.setBackgroundColor(context.getResources().getColor(FilterResources.INSTANCE.getFilterColor(effectItem.getFilterType())));

            // Both branches set the visibility because holders are recycled. Without the GONE
            // case, a row that once showed a selected filter would keep its overlay.
            if (effectItem.isSelected()) {
                thumbSelected.setVisibility(View.VISIBLE);
                thumbSelected_bg.setBackgroundColor(context.getResources().getColor(FilterResources.INSTANCE.getFilterColor(effectItem.getFilterType())));
                // Alpha 0.7 makes the overlay background 70% opaque.
                thumbSelected_bg.setAlpha(0.7f);
            } else {
                thumbSelected.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setItemTag(Object seletedFile) {
        itemView.setTag(seletedFile);
    }

    @Override
    public void setOnItemClickListener(final ItemClickListener listener) {
        // Only taps on filterRoot reach the listener; taps elsewhere in itemView are not handled
        // here.
        filterRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && isPositionValid()) {
                    listener.onItemClick(getAdapterPosition(), EffectViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setSelectionListener(final ItemInfo listener) {
    }

}
