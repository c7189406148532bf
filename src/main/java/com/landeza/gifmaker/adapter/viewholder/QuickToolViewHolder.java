/*
 * Shows one QuickToolItem with its icon, description and a pro marker. bind asks isAvailable
 * whether the item's id is unlocked in PurchaseStore and shows mTvPro only when it is not. Row
 * clicks go to the ItemClickListener with the holder's position.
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
import com.landeza.gifmaker.g.a.PurchaseStore;
import com.landeza.gifmaker.l.m.QuickToolItem;

public class QuickToolViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_main_icon) public ImageView mMainIcon;
    @BindView(R.id.tv_quick_tool_desc) public TextView mMainDesc;

    @BindView(R.id.root_view) public View mRootView;
    @BindView(R.id.tv_pro) View mTvPro;

    public QuickToolViewHolder(Context c, View itemview) {
        super(c, itemview);
        ButterKnife.bind(this, itemview);
    }

    // only tool 14 needs the "gif_to_image" unlock
    private boolean isAvailable(int id) {
        switch (id) {
            case 14:
                // The unlock is read from PurchaseStore on every bind, so a purchase shows once
                // the row is bound again.
                return PurchaseStore.getInstance().isUnlocked("gif_to_image");
            default:
                return true;
        }
    }

    @Override
    public void bind(Object object) {
        if(object instanceof QuickToolItem) {
            QuickToolItem item = (QuickToolItem) object;
            // GONE takes the marker out of the layout when the tool is available. For example, id
            // 14 without the unlock shows the marker, and every other id hides it.
            mTvPro.setVisibility(isAvailable(item.getId()) ? View.GONE : View.VISIBLE);
            mMainIcon.setImageResource(item.getIconRes());
            mMainDesc.setText(item.getDescription());
        }
    }

    @Override
    public void setItemTag(Object object) {

    }

    @Override
    public void setItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null && isPositionValid()) {
                    listener.onItemClick(getPosition(), QuickToolViewHolder.this);
                }

            }
        });
    }

    @Override
    public void setItemInfo(ItemInfo data) {

    }
}
