/*
 * Assigns AdjustViewHolder's icon and description fields from the views in a row, and clears them
 * again. The constructor requires each id to be present in source with the expected widget type;
 * unbind nulls both fields and drops the target.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class AdjustViewHolder_ViewBinding implements Unbinder {
    private AdjustViewHolder target;

    public AdjustViewHolder_ViewBinding(AdjustViewHolder target, View source) {
        this.target = target;

        target.mIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mIcon'", ImageView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'mDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        AdjustViewHolder target = this.target;
        // The first unbind sets target to null, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mDesc = null;
    }
}
