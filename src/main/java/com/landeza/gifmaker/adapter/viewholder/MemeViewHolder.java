/*
 * Shows one MemeItem thumbnail. bind picks a placeholder colour by the holder's position, wraps it
 * in a ColorDrawable and passes it with J to a g request that loads the item's URL into
 * mMemeThumb. Row clicks report the position to the ItemClickListener.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.g;
import c.a.a.n.i.b_2;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.a.ItemClickListener;
import com.landeza.gifmaker.a.ItemInfo;
import com.landeza.gifmaker.a.g.BaseViewHolder;
import com.landeza.gifmaker.l.k.MemeItem;

public class MemeViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_meme_thumb) ImageView mMemeThumb;

    // color resources cycled through as placeholders
    private int[] placeholderColors = {2131099679, 2131099680, 2131099677, 2131099678, 2131099682, 2131099681, 2131099676};

    public MemeViewHolder(Context c, View itemView) {
        super(c, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object object) {
        if(object instanceof MemeItem)  {
            MemeItem item = (MemeItem) object;

            // The index wraps around the seven entries, so position 9 gives 9 % 7 = 2, which is
            // the third entry. Consecutive rows take consecutive entries, and the cycle repeats
            // every seven rows.
            int placeHolderColor = context.getResources().getColor(placeholderColors[getPosition() % placeholderColors.length]);
            // A new ColorDrawable is made on each bind because the colour depends on the position
            // being bound.
            ColorDrawable colorDrawable = new ColorDrawable(placeHolderColor);

            g.t(context)
                    .r(item.getUrl())
                    .C()
                    .J(colorDrawable)
                    .i(b_2.RESULT)
                    .l(mMemeThumb);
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
                // The click is ignored when no listener is set or isPositionValid is false.
                if(listener != null && isPositionValid()) {
                    listener.onItemClick(getPosition(), MemeViewHolder.this);
                }

            }
        });
    }

    @Override
    public void setItemInfo(ItemInfo data) {

    }
}
