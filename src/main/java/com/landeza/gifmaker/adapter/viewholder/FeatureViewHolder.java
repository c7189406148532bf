/*
 * Shows one FeatureItem as a main icon and a description, both copied from the item in bindItem.
 * Clicks pass the value of j() and this holder to the listener when one is set and
 * isClickAllowed() is true.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.base.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.holder.BaseViewHolder;
import com.landeza.gifmaker.model.feature.FeatureItem;

public class FeatureViewHolder extends BaseViewHolder {


    @BindView(R.id.feature_main_icon)
    public ImageView mMainIcon;

    @BindView(R.id.feature_main_desc)
    public TextView mMainDesc;

    @BindView(2131296629)
    public View mRootView;

    /**
     * Six color resource ids in a fixed order, indexed 0 to 5.
     */
    int[] colorIds = {
            R.color.color_feature_item_1,
            R.color.color_feature_item_2,
            R.color.color_feature_item_3,
            R.color.color_feature_item_4,
            R.color.color_feature_item_5,
            R.color.color_feature_item_6};

    public FeatureViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(Object item) {
        // Any other input leaves the icon and text from the previous bind in place.
        if (item instanceof FeatureItem) {
            mMainIcon.setImageResource(((FeatureItem) item).getIcon());
            mMainDesc.setText(((FeatureItem) item).getDescription());
        }
    }

    @Override
    public void assignTag(Object item) {

    }

    @Override
    public void setItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && isClickAllowed()) {
                    // The listener is called only when it is non-null and isClickAllowed() returns
                    // true.
                    listener.onItemClick(j(), FeatureViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setSelectionListener(final ItemInfo listener) {

    }
}
