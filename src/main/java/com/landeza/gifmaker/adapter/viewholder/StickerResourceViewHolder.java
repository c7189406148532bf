/*
 * Shows one StickerItem thumbnail: bind turns the item's path into a Uri by its source type and
 * has Glide load it center-cropped into mStickerThumb. Asset stickers are addressed under the
 * app's asset folder, and every other source type is treated as a file path. Row clicks report the
 * holder's position to the ItemClickListener.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.holder.BaseViewHolder;
import com.landeza.gifmaker.model.sticker.StickerItem;
import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerManager;

import java.io.File;

public class StickerResourceViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_sticker_thumb) ImageView mStickerThumb;

    public StickerResourceViewHolder(Context c, View itemview) {
        super(c, itemview);
        ButterKnife.bind(this, itemview);
    }

    @Override
    public void bind(Object object) {
        if(object instanceof StickerItem) {
            StickerItem resource = (StickerItem) object;
            StickerManager.SourceType sourceType = resource.getSourceType();
            String src = resource.getPath();

            Uri uri;

            if(sourceType == StickerManager.SourceType.ASSET) {
                uri = Uri.parse("file:///android_asset/" + src);
            } else {
                File file = new File(src);
                uri = Uri.fromFile(file);
            }

            // DiskCacheStrategy.RESOURCE keeps the decoded, center-cropped result on disk rather
            // than the source data, so later binds of the same sticker can reuse the cropped
            // thumbnail.
            Glide.with(context)
                    .load(uri)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(mStickerThumb);
        }
    }

    @Override
    public void setItemTag(Object object) {

    }

    @Override
    public void setOnItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored when no listener is set or isPositionValid is false.
                if(listener != null && isPositionValid()) {
                    listener.onItemClick(getPosition(), StickerResourceViewHolder.this);
                }

            }
        });
    }

    @Override
    public void setSelectionListener(ItemInfo data) {

    }
}
