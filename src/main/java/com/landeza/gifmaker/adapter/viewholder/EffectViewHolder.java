package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landeza.gifmaker.base.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.helper.EffectHelper;
import com.landeza.gifmaker.base.holder.BaseViewHolder;
import com.landeza.gifmaker.model.effect.EffectItem;

/**
 * Row for an EffectItem: thumbnail, name tinted with the effect's color, and a selection overlay.
 */
public class EffectViewHolder extends BaseViewHolder {

    @BindView
    ImageView thumbImage;

    @BindView
    TextView filterName;

    @BindView
    FrameLayout thumbSelected;

    @BindView
    FrameLayout filterRoot;

    @BindView
    View thumbSelected_bg;

    public EffectViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(Object item) {
        if (item instanceof EffectItem) {
            EffectItem effectItem = (EffectItem) item;

            Glide.with(context)
                    .s(EffectHelper.getThumbnail(effectItem.getEffect()))
                    .l(thumbImage);

            filterName.setText(EffectHelper.getName(effectItem.getEffect()));
            // The same effect color resource tints the name and, when selected, the overlay
            // background.
            filterName.setBackgroundColor(context.getResources().getColor(EffectHelper.getColor(effectItem.getEffect())));

            // Both branches set visibility, so every bind resets the overlay to match the item's
            // current selection.
            if (effectItem.isSelected()) {
                thumbSelected.setVisibility(View.VISIBLE);
                thumbSelected_bg.setBackgroundColor(context.getResources().getColor(EffectHelper.getColor(effectItem.getEffect())));
                // The overlay is drawn at 70% opacity.
                thumbSelected_bg.setAlpha(0.7f);
            } else {
                thumbSelected.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void assignTag(Object seletedFile) {
        // The object passed in becomes the tag of the whole row.
        itemView.setTag(seletedFile);
    }

    @Override
    public void setItemClickListener(final ItemClickListener listener) {
        // Clicks are taken on filterRoot, not on itemView, so taps outside that frame do nothing.
        filterRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && isClickAllowed()) {
                    listener.onItemClick(j(), EffectViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setSelectionListener(final ItemInfo listener) {
    }

}
