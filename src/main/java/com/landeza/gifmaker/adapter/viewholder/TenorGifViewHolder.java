package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.g;
import c.a.a.n.i.b_2;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.base.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.holder.BaseViewHolder;
import com.landeza.gifmaker.model.tenor_gif.TenorMediaCollection;

/**
 * Grid cell showing the tiny-GIF preview of one Tenor result.
 */
public class TenorGifViewHolder extends BaseViewHolder {

    @BindView(R.id.image_hit_grid_grid_cover)
    public ImageView mGifCoverImage;

    /**
     * Cycled by adapter position, so neighbouring cells get different colours.
     */
    private int[] placeholderColors = {
            R.color.colorPlaceholder1,
            R.color.colorPlaceholder2,
            R.color.colorPlaceholder3,
            R.color.colorPlaceholder4,
            R.color.colorPlaceholder5,
            R.color.colorPlaceholder6,
            R.color.colorPlaceholder7

    };

    public TenorGifViewHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);

    }

    @Override
    public void bind(Object object) {
        if (object instanceof TenorMediaCollection) {
            TenorMediaCollection data = (TenorMediaCollection) object;

            int pos = getPosition();
            // Example: position 9 takes index 9 % 7 = 2, colorPlaceholder3.
            int colorRes = context.getResources().getColor(placeholderColors[pos % placeholderColors.length]);
            ColorDrawable placeholderDrawable = new ColorDrawable(colorRes);
            g.t(context).r(Uri.parse(data.getTinyGif().getPreviewUrl()))
                    .J(placeholderDrawable)
                    .C()
                    .i(b_2.RESULT)
                    .l(mGifCoverImage);
            mGifCoverImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * No tag is kept; clicks report only the position and this holder.
     */
    @Override
    public void setItemTag(Object object) {

    }

    @Override
    public void setOnItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on a holder whose position is no longer valid are dropped.
                if (listener != null && isPositionValid()) {
                    listener.onItemClick(getPosition(), TenorGifViewHolder.this);
                }
            }
        });
    }

    @Override
    public void onRecycled(ItemInfo itemInfo) {

    }


}
