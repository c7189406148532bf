/*
 * Shows one ItemLang in a language list: bind sets the flag image, the country text and the row's
 * selected state. A click anywhere on the row is forwarded, with its adapter position, to the
 * ItemActionListener given in setActionListener.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.gifmaker.R;
import adapter.ItemActionListener;
import adapter.ItemViewHolder;
import languages.ItemLang;

public class LanguageViewHolder extends ItemViewHolder {

    @BindView(R.id.iv_icon) ImageView mFlagImg;
    @BindView(R.id.tv_language) TextView mTvCountry;

    public LanguageViewHolder(Context c, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object object) {
        // Objects other than ItemLang leave the recycled row with its previous flag and text.
        if(object instanceof ItemLang)  {
            ItemLang item = (ItemLang) object;
            mFlagImg.setImageResource(item.getFlagRes());
            mTvCountry.setText(item.getCountry());
            // The selected state lets the row's state-dependent drawables mark the chosen
            // language, and it is set on every bind because rows are recycled.
            itemView.setSelected(item.isSelected());
        }
    }

    public void setItemTag(Object object) {

    }

    @Override
    public void setActionListener(final ItemActionListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that arrives after the row has left the adapter sees NO_POSITION and is
                // dropped instead of reporting -1.
                if(listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(getAdapterPosition(), v, LanguageViewHolder.this);
                }

            }
        });
    }
}
