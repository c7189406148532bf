/*
 * Binds one selected Media item into a reorderable row. bind loads the item's Uri into mThumbnail
 * through the g request chain. The delete icon reports clicks with the holder's position, and a
 * long press on the whole row hands the holder to dragStartListener to begin a drag. Context,
 * dragStartListener and the extra idSortList argument go up to BaseViewHolder2, which supplies the
 * fields used here.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.a.a.g;
import c.a.a.n.i.b_2;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.a.ItemClickListener;
import com.landeza.gifmaker.a.ItemInfo;
import com.landeza.gifmaker.a.g.BaseViewHolder2;
import com.landeza.gifmaker.a.i.DragStartListener;
import com.landeza.gifmaker.l.j.Media;

public class ImageSelectViewHolder extends BaseViewHolder2 {

    @BindView(R.id.iv_thumb) public ImageView mThumbnail;
    @BindView(R.id.iv_btn_delete) public ImageView mBtnDelete;

    public ImageSelectViewHolder(final Context context, View itemView, DragStartListener dragStartListener, Object idSortList) {
        super(context, itemView, dragStartListener, idSortList);
        // ButterKnife.bind finds ImageSelectViewHolder_ViewBinding and fills mThumbnail and
        // mBtnDelete. It must run before bind or any listener setup touches those views.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object object) {
        // Objects other than Media load nothing, so a recycled row keeps its previous thumbnail.
        if(object instanceof Media) {
            Media image = (Media) object;
            Uri uri = image.getUri();
            g.t(context)
                    .r(uri)
                    .N(0.5f)
                    .C()
                    .i(b_2.RESULT)
                    .l(mThumbnail);

        }
    }

    @Override
    public void setItemTag(Object object) {
        itemView.setTag(object);
    }

    @Override
    public void setItemClickListener(final ItemClickListener listener) {
        // Only the delete icon is clickable here, not the row. The callback is skipped when
        // listener is null or isPositionValid is false.
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null && isPositionValid()) {
                    listener.onItemClick(getPosition(), ImageSelectViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setItemInfo(ItemInfo data) {

    }

    @Override
    public void setupLongClick() {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dragStartListener.onStartDrag(ImageSelectViewHolder.this);
                // Returning false reports the long press as not consumed by this listener.
                return false;
            }
        });
    }
}
