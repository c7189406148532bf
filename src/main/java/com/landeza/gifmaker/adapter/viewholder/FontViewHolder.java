/*
 * Previews one FontItem by drawing the row's text in that font. The font is loaded from the app's
 * assets at the item's path on every bind. Clicks pass the adapter position and this holder to the
 * listener when one is set and the position is valid.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.holder.BaseViewHolder;
import com.landeza.gifmaker.data.font.FontItem;

public class FontViewHolder extends BaseViewHolder {

    @BindView(R.id.font_item_tv)
    public TextView mFontTextView;

    public FontViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object item) {
        if (item instanceof FontItem) {
            FontItem fontItem = (FontItem) item;

            // A new Typeface is created from assets on every bind, even when the same item is
            // bound again.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontItem.getPath());
            mFontTextView.setTypeface(typeface);
        }
    }

    @Override
    public void setItemTag(Object item) {
    }

    @Override
    public void setOnItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && isPositionValid()) {
                    listener.onItemClick(getAdapterPosition(), FontViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setSelectionListener(final ItemInfo listener) {

    }
}
