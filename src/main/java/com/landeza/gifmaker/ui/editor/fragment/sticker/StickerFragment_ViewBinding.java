/*
 * Finds the four views of the sticker layout and stores them in StickerFragment's fields. It also
 * wires the expand button and the add label to onExpandClick and onAddStickerClick through
 * ButterKnife's DebouncingOnClickListener, which drops a click that follows another too closely.
 * Both click listeners capture the fragment itself, not the binding. unbind only drops the
 * binding's own reference; the fragment's fields and the click listeners stay as they are.
 */
package com.landeza.gifmaker.ui.editor.fragment.sticker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class StickerFragment_ViewBinding implements Unbinder {
    private StickerFragment target;
    /**
     * The clickable views are kept as fields of the binding alongside the target.
     */
    private View expandView;
    private View addView;

    public StickerFragment_ViewBinding(final StickerFragment stickerFragment, View view) {
        this.target = stickerFragment;
        // The description names both the field and the method, and ButterKnife puts it in the
        // error raised when the view is missing.
        View expandTarget = Utils.findRequiredView(view, R.id.expand_btn, "field 'expandBtn' and method 'onExpandClick'");
        stickerFragment.expandBtn = Utils.castView(expandTarget, R.id.expand_btn, "field 'expandBtn'", ImageView.class);
        this.expandView = expandTarget;
        expandTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                stickerFragment.onExpandClick();
            }
        });
        View addTarget = Utils.findRequiredView(view, R.id.add_tv, "field 'addTv' and method 'onAddStickerClick'");
        stickerFragment.addTv = Utils.castView(addTarget, R.id.add_tv, "field 'addTv'", TextView.class);
        this.addView = addTarget;
        addTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                stickerFragment.onAddStickerClick();
            }
        });
        stickerFragment.stickerRecyclerView = Utils.findRequiredViewAsType(view, R.id.sticker_rv, "field 'stickerRecyclerView'", RecyclerView.class);
        stickerFragment.mTxtStickerCount = Utils.findRequiredViewAsType(view, R.id.txt_sticker_count, "field 'mTxtStickerCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
