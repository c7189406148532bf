/*
 * Shows one aspect ratio as text, and switches its colour when the view's selected state changes.
 */
package com.landeza.gifmaker.ui.editor.fragment.crop.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The label of one crop aspect ratio ("1:1", or its name); drawn in the active colour when chosen. */
public class AspectRatioTextView extends AppCompatTextView {
    private int activeColor = Color.WHITE;

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
        // Refreshing the drawable state reruns drawableStateChanged, so a selected label takes the
        // new colour at once.
        refreshDrawableState();
    }

    public void setAspectRatio(AspectRatio ratio) {
        // With no label, each side is cast to int, so 16.0 and 9.0 show "16:9", and a side of 1.5
        // shows as "1".
        setText(ratio.getLabel() != null ? ratio.getLabel() : (int) ratio.getWidth() + ":" + (int) ratio.getHeight());
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Any label that is not selected always goes back to white, whatever active colour was
        // set.
        setTextColor(isSelected() ? activeColor : Color.WHITE);
    }
}
