/*
 * Shows one Media item as a thumbnail. bind reads the item's Uri and type and picks one of three g
 * request chains by type, each ending with l(mThumbnail). The constructor builds downsampler once
 * from bitmapPool, so every type-0 bind on this holder reuses it. Row clicks go to the
 * ItemClickListener with the holder's position.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.g;
import c.a.a.n.a_2;
import c.a.a.n.i.b_2;
import c.a.a.n.i.m.c_2;

import com.bumptech.glide.load.resource.bitmap.h;
import com.bumptech.glide.load.resource.bitmap.r;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.a.ItemClickListener;
import com.landeza.gifmaker.a.ItemInfo;
import com.landeza.gifmaker.a.g.BaseViewHolder;
import com.landeza.gifmaker.l.j.Media;

public class MediaViewHolder extends BaseViewHolder {

    @BindView(R.id.iv_thumb) public ImageView mThumbnail;

    /**
     * Taken from g.i(context).l() in the constructor and kept to build downsampler.
     */
    c_2 bitmapPool;
    h downsampler;

    public MediaViewHolder(Context c, View itemview) {
        super(c, itemview);
        ButterKnife.bind(this, itemview);

        bitmapPool = g.i(context).l();
        // Built once per holder from r(1000000), bitmapPool and a_2.PREFER_ARGB_8888; building it
        // inside bind would allocate a new one for every row shown.
        downsampler = new h(
                new r(1000000),
                bitmapPool,
                a_2.PREFER_ARGB_8888);

    }

    @Override
    public void bind(Object object) {
        if(object instanceof Media) {
            Media image = (Media) object;
            Uri uri = image.getUri();
            int type = image.getType();
 
            // Type 0 adds P() and K(downsampler), type 1 uses N(0.5f), C() and i(b_2.ALL), and
            // type 2 uses P() and i(b_2.ALL). Any other type value matches no case and loads
            // nothing, which leaves the recycled thumbnail in place.
            switch (type) {
                case 0:
                    g.t(context)
                            .r(uri)
                            .P()
                            .K(downsampler)
                            .l(mThumbnail);

                    break;
                case 1:
                    g.t(context)
                            .r(uri)
                            .N(0.5f)
                            .C()
                            .i(b_2.ALL)
                            .l(mThumbnail);
                    break;
                case 2:
                     g.t(context)
                            .r(uri)
                            .P()
                            .i(b_2.ALL)
                            .l(mThumbnail);
                    break;
            }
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
                // The click is dropped when no listener is set or isPositionValid is false.
                if(listener != null && isPositionValid()) {
                    listener.onItemClick(getPosition(), MediaViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setItemInfo(ItemInfo data) {

    }


}
