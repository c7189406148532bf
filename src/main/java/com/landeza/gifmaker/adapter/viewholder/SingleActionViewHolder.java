/*
 * Shows one ActionItem with its icon, its text and a pro sign. bind asks isAvailable whether the
 * item's id is unlocked in PurchaseStore and shows mProSign only when it is not. Row clicks go to
 * the ItemClickListener with the holder's position.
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
import com.landeza.gifmaker.l.b.ActionItem;

public class SingleActionViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_action_icon) ImageView mActionIcon;
    @BindView(R.id.tv_desc) TextView mActionDesc;
    @BindView(R.id.tv_pro) TextView mProSign;

    public SingleActionViewHolder(Context c, View itemView) {
        super(c, itemView);
        ButterKnife.bind(this, itemView);
    }

    // only action 3 needs the "gif_to_image" unlock
    private boolean isAvailable(int id) {
        switch (id) {
            case 3:
                // Read on every bind, so a change in purchase state shows once the row is rebound.
                return PurchaseStore.getInstance().isUnlocked("gif_to_image");
            default:
                return true;
        }
    }

    @Override
    public void bind(Object object) {
        if(object instanceof ActionItem) {
            ActionItem item = (ActionItem) object;
            mActionIcon.setImageResource(item.getIconRes());
            mActionDesc.setText(item.getText());

            // INVISIBLE, unlike GONE, keeps the sign's space in the layout, so the row does not
            // shift when the sign appears. For example, id 3 without the unlock shows the sign,
            // and every other id hides it.
            mProSign.setVisibility(isAvailable(item.getId()) ? View.INVISIBLE : View.VISIBLE);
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
                // The click is dropped when no listener is set or isPositionValid is false.
                if(listener != null && isPositionValid()) {
                    listener.onItemClick(getPosition(), SingleActionViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setItemInfo(ItemInfo data) {

    }
}
