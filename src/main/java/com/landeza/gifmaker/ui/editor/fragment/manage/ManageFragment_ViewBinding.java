/*
 * Connects ManageFragment's views and click handlers to its inflated root. It finds the
 * frame-count label, the expand button and the add button, stores them in the fragment's fields,
 * and sends clicks on the two buttons to onExpandClick and onAddClick. unbind undoes this once: it
 * nulls the fields, detaches the listeners, and throws if called again.
 */
package com.landeza.gifmaker.ui.editor.fragment.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class ManageFragment_ViewBinding implements Unbinder {
    private ManageFragment target;

    private View view2131296600;

    private View view2131296978;

    public ManageFragment_ViewBinding(final ManageFragment target, View source) {
        this.target = target;

        View view;
        target.mTxtTotalFrame = Utils.findRequiredViewAsType(source, R.id.txt_frame_count, "field 'mTxtTotalFrame'", TextView.class);
        view = Utils.findRequiredView(source, R.id.expand_btn, "field 'expandBtn' and method 'onExpandClick'");
        target.expandBtn = Utils.castView(view, R.id.expand_btn, "field 'expandBtn'", ImageView.class);
        view2131296600 = view;
        // Butter Knife's debouncing listener filters out rapid repeated clicks, so a double tap
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_more, "field 'mTxtExpandDone' and method 'onAddClick'");
        target.mTxtExpandDone = Utils.castView(view, R.id.btn_add_more, "field 'mTxtExpandDone'", TextView.class);
        view2131296978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
    }

    @Override
    public void unbind() {
        ManageFragment target = this.target;
        // target is cleared first, so a second unbind fails here instead of touching views that
        // are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTxtTotalFrame = null;
        target.expandBtn = null;
        target.mTxtExpandDone = null;
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131296978.setOnClickListener(null);
        view2131296978 = null;
    }
}
