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
import com.landeza.gifmaker.l.h.LanguageItem;

/**
 * Row showing a flag and a language name; the whole row takes clicks.
 */
public class LanguageViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_icon) ImageView mFlagImg;
    @BindView(R.id.tv_language) TextView mTvCountry;

    public LanguageViewHolder(Context c, View itemView) {
        super(c, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object object) {
        // Objects other than LanguageItem leave the recycled row with its previous flag and text.
        if(object instanceof LanguageItem)  {
            LanguageItem item = (LanguageItem) object;
            mFlagImg.setImageResource(item.getFlagRes());
            mTvCountry.setText(item.getCountry());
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
                // With a null listener or an invalid position the click does nothing.
                if(listener != null && isPositionValid()) {
                    listener.onItemClick(getPosition(), LanguageViewHolder.this);
                }

            }
        });
    }

    @Override
    public void setItemInfo(ItemInfo data) {

    }
}
