/*
 * Shows one FeatureItem as an icon with an optional sale badge. bindItem sets the icon resource
 * and shows saleIcon only for items on sale. It also clears the icon background for items that
 * report no background. Clicks pass the value of j() and this holder to the listener when
 * isClickAllowed() permits.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.base.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.holder.BaseViewHolder;
import com.landeza.gifmaker.model.feature.FeatureItem;

public class FeatureBottomViewHolder extends BaseViewHolder {


    @BindView(2131296309)
    public ImageView mIcon;

    @BindView(2131296310)
    public View mRoot;

    @BindView(R.id.sale_icon)
    View saleIcon;

    public FeatureBottomViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindItem(Object item) {
        if (item instanceof FeatureItem) {
            FeatureItem featureItem = (FeatureItem) item;
            mIcon.setImageResource(featureItem.getIcon());
            // The visibility is set in both directions because rows are recycled; otherwise a
            // badge left over from an earlier item would persist.
            saleIcon.setVisibility(featureItem.isOnSale() ? View.VISIBLE : View.GONE);



            // Transparent clears the icon background; items with a background keep whatever the
            // view already has.
            if (!featureItem.hasBackground()) {
                mIcon.setBackgroundColor(Color.TRANSPARENT);
            }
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
                // Nothing reaches the listener when it is null or isClickAllowed() returns false.
                if (listener != null && isClickAllowed()) {
                    listener.onItemClick(j(), FeatureBottomViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setSelectionListener(final ItemInfo listener) {

    }
}
