/*
 * Adds its own hidden, centred ProgressBar when it is built, and shows or hides it on request.
 */
package com.landeza.gifmaker.customize.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A frame that shows a spinner over its content while loading.
 */
public class ProgressFrameLayout extends FrameLayout {
    private final ProgressBar progressBar;

    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        // Added in the constructor, before any children from layout, so those children are drawn
        // over the spinner until show brings it forward.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        // Moves the spinner to the end of the child order so it is drawn above the content.
        progressBar.bringToFront();
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the hidden spinner takes no part in layout.
        progressBar.setVisibility(View.GONE);
    }
}
