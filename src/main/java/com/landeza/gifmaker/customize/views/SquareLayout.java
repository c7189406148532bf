/*
 * Forces a square by measuring with the same spec for both sides.
 */
package com.landeza.gifmaker.customize.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame as tall as it is wide; in a row that sets no width, as wide as it is tall.
 */
public class SquareLayout extends FrameLayout {
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec sets the side unless the parent leaves the width unspecified; then the
        // height spec does. Example: exactly 120 px wide gives 120 x 120.
        int side = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? heightMeasureSpec : widthMeasureSpec;
        super.onMeasure(side, side);
    }
}
