/*
 * Binds TrimFragment's slider and its three label fields from a view tree, and clears them again
 * on unbind.
 */
package com.landeza.gifmaker.ui.trim.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.trim.customize.RangeSlider;

public class TrimFragment_ViewBinding implements Unbinder {
    private TrimFragment target;

    public TrimFragment_ViewBinding(TrimFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if no view has this id or it has another type; the quoted
        // field name goes into that error message.
        target.mTrimSlider = Utils.findRequiredViewAsType(source, R.id.trim_slider, "field 'mTrimSlider'", RangeSlider.class);
        target.tvTrimFrom = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvTrimFrom'", TextView.class);
        target.tvTrimTo = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvTrimTo'", TextView.class);
        target.tvTrimLen = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvTrimLen'", TextView.class);
    }

    @Override
    public void unbind() {
        TrimFragment target = this.target;
        // A second unbind call does nothing, because the first one nulls target.
        if (target == null) {
            return;
        }
        this.target = null;
        target.mTrimSlider = null;
        target.tvTrimFrom = null;
        target.tvTrimTo = null;
        target.tvTrimLen = null;
    }
}
