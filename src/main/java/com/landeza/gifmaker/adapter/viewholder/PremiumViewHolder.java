/*
 * Shows one PremiumItem as an icon, a title and a body text; bind copies the three values into the
 * bound views and ignores other objects. The click listener, tag and item info setters do nothing,
 * so this holder installs no click handling on its rows.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.a.ItemClickListener;
import com.landeza.gifmaker.a.ItemInfo;
import com.landeza.gifmaker.a.g.BaseViewHolder;
import com.landeza.gifmaker.l.l.PremiumItem;

public class PremiumViewHolder extends BaseViewHolder {

    @BindView(R.id.ic_feature) ImageView mIcFeature;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_content) TextView mTvContent;

    public PremiumViewHolder(Context c, View itemView) {
        super(c, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object object) {
        if(object instanceof PremiumItem) {
            PremiumItem item = (PremiumItem) object;
            // All three views are set on every bind, so a recycled row shows none of the previous
            // item's values.
            mIcFeature.setImageResource(item.getIconRes());
            mTvTitle.setText(item.getTitle());
            mTvContent.setText(item.getContent());
        }
    }

    @Override
    public void setItemTag(Object object) {

    }

    @Override
    public void setItemClickListener(ItemClickListener listener) {

    }

    @Override
    public void setItemInfo(ItemInfo data) {

    }
}
