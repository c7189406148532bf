/*
 * Shows one Album row: a thumbnail, the album name and a count line whose plural wording depends
 * on the album type. The constructor binds the views and builds a decoder that takes a still frame
 * from a video using Glide's shared bitmap pool. bindItem picks one of three Glide load chains by
 * type. A click reaches the listener only when one is set and isClickAllowed() returns true.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.base.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.holder.BaseViewHolder;
import com.landeza.gifmaker.model.album.Album;
import com.landeza.gifmaker.util.AppUtils;

public class AlbumViewHolder extends BaseViewHolder {

    @BindView(R.id.album_thumb)
    ImageView mAlbumThumb;

    @BindView(R.id.album_name)
    TextView mAlbumName;

    @BindView(R.id.album_len)
    TextView mAlbumLength;

    /**
     * Glide's shared bitmap pool for this context. It is handed to the frame decoder below so
     * decoded frames can reuse pooled bitmaps.
     */
    BitmapPool requestOptions;
    /**
     * Built once per holder and reused on every type 0 bind, rather than rebuilt for each row.
     */
    FileDescriptorBitmapDecoder bitmapDownsampler;

    public AlbumViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        requestOptions = Glide.get(context).getBitmapPool();
        // decodes a single video frame for the thumbnail
        bitmapDownsampler = new FileDescriptorBitmapDecoder(new VideoBitmapDecoder(1000000), requestOptions, DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void bindItem(Object item) {
        if (item instanceof Album) {
            Album album = (Album) item;

            // total is passed twice to getQuantityString: once as the quantity that picks the
            // plural form, and once as the value filled into the text.
            int total = album.getCount();
            Uri uri = album.getUri();
            int type = album.getType();
            switch (type) {
                // Type 0 loads the uri as a bitmap through bitmapDownsampler and labels the count
                // with the folder_desc plurals.
                case 0:
                    Glide.with(context)
                            .load(uri)
                            .asBitmap()
                            .videoDecoder(bitmapDownsampler)
                            .into(mAlbumThumb);
                    mAlbumLength.setText(AppUtils.getQuantityString(R.plurals.folder_desc, total, total));
                    break;
                // Type 1 caches with DiskCacheStrategy.ALL and labels the count with the
                // video_desc plurals.
                case 1:
                    Glide.with(context)
                            .load(uri)
                            .N(0.5f)
                            .C()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mAlbumThumb);
                    mAlbumLength.setText(AppUtils.getQuantityString(R.plurals.video_desc, total, total));
                    break;
                // Type 2 loads a plain bitmap, caches it with DiskCacheStrategy.ALL and uses the
                // photo_desc plurals.
                case 2:
                    Glide.with(context)
                            .load(uri)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mAlbumThumb);
                    mAlbumLength.setText(AppUtils.getQuantityString(R.plurals.photo_desc, total, total));
                    break;
                // Any other type sets neither the thumbnail nor the count text, so a recycled row
                // keeps its earlier image and count; only the name below is updated.
                default:
                    break;
            }

            mAlbumName.setText(album.getName());
        }
    }

    @Override
    public void assignTag(Object seletedFile) {

    }

    @Override
    public void setItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing reaches the listener when it is null or isClickAllowed() returns false.
                if (listener != null && isClickAllowed()) {
                    listener.onItemClick(j(), AlbumViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setSelectionListener(final ItemInfo listener) {
    }

}
