/*
 * Connects CropFragment to its inflated layout. The constructor binds the aspect-ratio container
 * field and sends clicks on the two flip buttons to onFlipX and onFlipY through debouncing
 * listeners. unbind clears the field and both listeners, and it throws if called again after the
 * bindings are cleared.
 */
package com.landeza.gifmaker.ui.editor.fragment.crop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class CropFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null target is how a repeated unbind is detected.
     */
    private CropFragment target;
    /**
     * Both buttons are kept only so that unbind can detach their click listeners.
     */
    private View flipXButton;
    private View flipYButton;

    public CropFragment_ViewBinding(final CropFragment cropFragment, View view) {
        this.target = cropFragment;
        cropFragment.wrapperAspectRatioList = Utils.findRequiredViewAsType(view, R.id.wrapperAspectRatioList, "field 'wrapperAspectRatioList'", LinearLayout.class);
        // A missing id makes the lookup fail with a message naming the target method.
        View flipXView = Utils.findRequiredView(view, R.id.btnFlipX, "method 'onFlipX'");
        this.flipXButton = flipXView;
        flipXView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cropFragment.onFlipX();
            }
        });
        View flipYView = Utils.findRequiredView(view, R.id.btnFlipY, "method 'onFlipY'");
        this.flipYButton = flipYView;
        flipYView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cropFragment.onFlipY();
            }
        });
    }

    @Override
    public void unbind() {
        CropFragment cropFragment = this.target;
        if (cropFragment != null) {
            this.target = null;
            cropFragment.wrapperAspectRatioList = null;
            // Detaching the listeners stops clicks from reaching the fragment after unbind.
            this.flipXButton.setOnClickListener(null);
            this.flipXButton = null;
            this.flipYButton.setOnClickListener(null);
            this.flipYButton = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
