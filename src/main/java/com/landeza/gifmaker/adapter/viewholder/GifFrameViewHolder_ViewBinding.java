/*
 * Fills GifFrameViewHolder's frame image and delete button from a row view, checking both as
 * ImageViews. unbind clears them and drops the target.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class GifFrameViewHolder_ViewBinding implements Unbinder {
    private GifFrameViewHolder target;

    public GifFrameViewHolder_ViewBinding(GifFrameViewHolder target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.image_thumb, "field 'mImage'", ImageView.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'mBtnDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        GifFrameViewHolder target = this.target;
        // Unbinding twice throws, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mBtnDelete = null;
    }
}
