/*
 * Assigns EffectViewHolder's five view fields from a row view and clears them on unbind. Four
 * lookups also check the widget type. thumbSelected_bg is fetched as a plain View, matching its
 * declared field type.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class EffectViewHolder_ViewBinding implements Unbinder {
    private EffectViewHolder target;

    public EffectViewHolder_ViewBinding(EffectViewHolder target, View source) {
        this.target = target;

        target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumb_image, "field 'thumbImage'", ImageView.class);
        target.filterName = Utils.findRequiredViewAsType(source, R.id.filter_name, "field 'filterName'", TextView.class);
        target.thumbSelected = Utils.findRequiredViewAsType(source, R.id.thumb_selected, "field 'thumbSelected'", FrameLayout.class);
        target.filterRoot = Utils.findRequiredViewAsType(source, R.id.filter_root, "field 'filterRoot'", FrameLayout.class);
        // No type argument is needed here because the field is declared as View, so any view with
        // this id is accepted.
        target.thumbSelected_bg = Utils.findRequiredView(source, R.id.thumb_selected_bg, "field 'thumbSelected_bg'");
    }

    @Override
    public void unbind() {
        EffectViewHolder target = this.target;
        // The first unbind leaves target null, so a second call throws rather than clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views once it is unbound.
        target.thumbImage = null;
        target.filterName = null;
        target.thumbSelected = null;
        target.filterRoot = null;
        target.thumbSelected_bg = null;
    }
}
