/*
 * Shows one Tenor search result as a centre-cropped preview image in a grid and reports taps on
 * the cell. bind loads the result's tiny GIF preview URL with Glide. While it loads, the cell
 * shows a solid placeholder color chosen from its adapter position. The tap listener passes the
 * current adapter position, the tapped view and the holder to the ItemActionListener.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.model.tenor.TenorMediaCollection;

import adapter.ItemActionListener;
import adapter.ItemViewHolder;

public class TenorGifViewHolder extends ItemViewHolder {

    @BindView(R.id.image_hit_grid_grid_cover)
    public ImageView mGifCoverImage;

    /**
     * Placeholder colors are taken in turn by adapter position, so neighbouring cells get
     * different colors while they load.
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

    private final Context context;

    public TenorGifViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);

    }

    @Override
    public void bind(Object object) {
        if (object instanceof TenorMediaCollection) {
            TenorMediaCollection data = (TenorMediaCollection) object;

            int pos = getAdapterPosition();
            // For example, position 9 takes index 9 % 7 = 2, which is colorPlaceholder3.
            int colorRes = context.getResources().getColor(placeholderColors[pos % placeholderColors.length]);
            ColorDrawable placeholderDrawable = new ColorDrawable(colorRes);
            // DiskCacheStrategy.RESOURCE keeps the decoded, cropped image on disk rather than the
            // downloaded source.
            Glide.with(context).load(Uri.parse(data.getTinyGif().getPreviewUrl()))
                    .placeholder(placeholderDrawable)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(mGifCoverImage);
            mGifCoverImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * No tag is stored for this holder, so the call does nothing.
     */
    public void setItemTag(Object object) {

    }

    @Override
    public void setActionListener(final ItemActionListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cell already removed from the adapter reports NO_POSITION, and its taps are
                // ignored.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(getAdapterPosition(), v, TenorGifViewHolder.this);
                }
            }
        });
    }



}
