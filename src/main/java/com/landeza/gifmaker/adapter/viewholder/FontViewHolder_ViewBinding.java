/*
 * Fills FontViewHolder's single text view from a row view, requiring a TextView at that id. unbind
 * clears the field and drops the target.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class FontViewHolder_ViewBinding implements Unbinder {
    private FontViewHolder target;

    public FontViewHolder_ViewBinding(FontViewHolder target, View source) {
        this.target = target;

        target.mFontTextView = Utils.findRequiredViewAsType(source, R.id.font_item_tv, "field 'mFontTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FontViewHolder target = this.target;
        // A repeat unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFontTextView = null;
    }
}
