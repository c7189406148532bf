/*
 * Binds the progress dialog's view fields by looking up each ID in the given root view, and clears
 * them again on unbind. Each lookup requires the view to exist with the stated type, so a missing
 * or mismatched ID in the layout fails at bind time rather than on first use.
 */
package com.landeza.gifmaker.external.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class AltiProgressDialog_ViewBinding implements Unbinder {
    private AltiProgressDialog target;

    public AltiProgressDialog_ViewBinding(AltiProgressDialog altiProgressDialog, View view) {
        this.target = altiProgressDialog;
        altiProgressDialog.mAdContainerView = Utils.findRequiredViewAsType(view, R.id.ad_container, "field 'mAdContainerView'", ViewGroup.class);
        altiProgressDialog.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        altiProgressDialog.mProgressTextView = Utils.findRequiredViewAsType(view, R.id.progress_text_view, "field 'mProgressTextView'", TextView.class);
        altiProgressDialog.mProgressTitle = Utils.findRequiredViewAsType(view, R.id.progress_title, "field 'mProgressTitle'", TextView.class);
        altiProgressDialog.mProgressFrame = Utils.findRequiredViewAsType(view, R.id.progress_frame, "field 'mProgressFrame'", TextView.class);
    }

    /**
     * Clears every bound field so the dialog no longer holds its views. The target is nulled
     * first, so a second call fails with the exception below.
     */
    @Override
    public void unbind() {
        AltiProgressDialog altiProgressDialog = this.target;
        if (altiProgressDialog != null) {
            this.target = null;
            altiProgressDialog.mAdContainerView = null;
            altiProgressDialog.mProgressBar = null;
            altiProgressDialog.mProgressTextView = null;
            altiProgressDialog.mProgressTitle = null;
            altiProgressDialog.mProgressFrame = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
