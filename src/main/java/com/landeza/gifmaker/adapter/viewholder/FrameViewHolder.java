/*
 * Shows one FrameItem as a thumbnail image resource and can store the bound object as the row
 * view's tag. Clicks pass the adapter position and this holder to the listener when one exists and
 * isPositionValid() is true.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.holder.BaseViewHolder;
import com.landeza.gifmaker.model.frame.FrameItem;

public class FrameViewHolder extends BaseViewHolder {


    @BindView(R.id.frame_thumb)
    public ImageView mFrameThumb;

    public FrameViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object item) {
        // Anything other than a FrameItem leaves the previous thumbnail in the recycled row.
        if (item instanceof FrameItem) {
            FrameItem frameItem = (FrameItem) item;
            mFrameThumb.setImageResource(frameItem.getThumbnail());

        }
    }

    @Override
    public void setItemTag(Object seletedFile) {
        // Code that holds only the View can recover the bound object with getTag().
        itemView.setTag(seletedFile);
    }

    @Override
    public void setOnItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so a row that has moved reports its current
                // index.
                if (listener != null && isPositionValid()) {
                    listener.onItemClick(getAdapterPosition(), FrameViewHolder.this);
                }
            }
        });
    }

    @Override
    public void setSelectionListener(final ItemInfo listener) {
    }

}
