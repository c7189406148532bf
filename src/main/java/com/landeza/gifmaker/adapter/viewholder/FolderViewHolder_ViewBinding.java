/*
 * Assigns FolderViewHolder's name text and radio button from a row view. Each must exist with its
 * widget type. unbind clears both fields and forgets the target.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class FolderViewHolder_ViewBinding implements Unbinder {
    private FolderViewHolder target;

    public FolderViewHolder_ViewBinding(FolderViewHolder target, View source) {
        this.target = target;

        target.mFolderName = Utils.findRequiredViewAsType(source, R.id.folder_name, "field 'mFolderName'", TextView.class);
        target.mFolderCheckBox = Utils.findRequiredViewAsType(source, R.id.folder_check, "field 'mFolderCheckBox'", RadioButton.class);
    }

    @Override
    public void unbind() {
        FolderViewHolder target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFolderName = null;
        target.mFolderCheckBox = null;
    }
}
