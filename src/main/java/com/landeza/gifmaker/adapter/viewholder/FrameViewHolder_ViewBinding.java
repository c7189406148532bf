/*
 * Assigns FrameViewHolder's thumbnail ImageView from a row view and clears it on unbind.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class FrameViewHolder_ViewBinding implements Unbinder {
    private FrameViewHolder target;

    public FrameViewHolder_ViewBinding(FrameViewHolder target, View source) {
        this.target = target;

        target.mFrameThumb = Utils.findRequiredViewAsType(source, R.id.frame_thumb, "field 'mFrameThumb'", ImageView.class);
    }

    @Override
    public void unbind() {
        FrameViewHolder target = this.target;
        // The first call nulls target and clears the field through the local copy; a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameThumb = null;
    }
}
