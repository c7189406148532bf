/*
 * Shows one ShareItem as an icon and a description. The icon is loaded from the item's image URL
 * into mIcon through a g request using s, C and i(b_2.RESULT). Row clicks report the holder's
 * position to the ItemClickListener.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.g;
import c.a.a.n.i.b_2;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.a.ItemClickListener;
import com.landeza.gifmaker.a.ItemInfo;
import com.landeza.gifmaker.a.g.BaseViewHolder;
import com.landeza.gifmaker.l.n.ShareItem;

public class ShareViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_resource_icon) public ImageView mIcon;
    @BindView(R.id.tv_resource_content) public TextView mDesc;

    public ShareViewHolder(Context c, View itemView) {
        super(c, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object object) {
        if(object instanceof ShareItem) {
            ShareItem item = (ShareItem) object;
            // layout(0, 0, 0, 0) sets the row's frame to zero size at its origin until the list's
            // next layout pass gives it real bounds.
            itemView.layout(0, 0, 0, 0);
            g.t(context)
                    .s(item.getImageUrl())
                    .C()
                    .i(b_2.RESULT)
                    .l(mIcon);
            // Set on every bind so a recycled row never keeps the previous description.
            mDesc.setText(item.getDescription());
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
                    listener.onItemClick(getPosition(), ShareViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setItemInfo(ItemInfo data) {

    }
}
