/*
 * Shows one editor tool as an icon and a caption, tinted with the main color when the tool is
 * selected and white otherwise. Taps anywhere on the item are reported to the ItemClickListener
 * with the holder's position.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.gifmaker.MvpApp;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.holder.BaseViewHolder;
import com.landeza.gifmaker.data.tool.ToolItem;

public class ToolViewHolder extends BaseViewHolder {

    @BindView(R.id.tool_item_img_icon)
    public ImageView mIcon;

    @BindView(R.id.tool_item_tv_desc)
    public TextView mDesc;

    public ToolViewHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Object object) {
        if (object instanceof ToolItem) {
            ToolItem item = (ToolItem) object;
            mIcon.setImageResource(item.getIconRes());
            mDesc.setText(item.getTitle());
            // Both branches set the tint, because a reused row would otherwise keep the colors of
            // the tool it showed before.
            if (item.isSelected()) {
                mIcon.setColorFilter(MvpApp.getInstance().getResources().getColor(R.color.main_colors));
                mDesc.setTextColor(MvpApp.getInstance().getResources().getColor(R.color.main_colors));
            }
            else {
                mIcon.setColorFilter(Color.WHITE);
                mDesc.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * The object is stored on the item view, where getTag can read it back.
     */
    @Override
    public void setItemTag(Object object) {
        itemView.setTag(object);
    }

    @Override
    public void setOnItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made while the base class reports no valid position are dropped.
                if (listener != null && isPositionValid()) {
                    listener.onItemClick(getPosition(), ToolViewHolder.this);
                }
            }
        });
    }

    @Override
    public void onRecycled(ItemInfo itemInfo) {

    }
}
