/*
 * Draws the text twice on each draw: first as a black stroke STROKE_WIDTH pixels wide, then filled
 * in the view's own text colour on top of it.
 */
package com.landeza.gifmaker.customize.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Meme caption text: white letters drawn over a black outline.
 */
public class StrokeEditText extends AppCompatEditText {
    private static final float STROKE_WIDTH = 6f;
    private boolean drawingStroke;

    public StrokeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // Set before the colour swaps, because setTextColor invalidates; while the flag is set,
        // both swaps leave out the redraw they would otherwise ask for, which would draw again and
        // again.
        drawingStroke = true;
        // Saved so the fill pass uses whatever colour the view currently has, not always white.
        int fill = getCurrentTextColor();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
        setTextColor(Color.BLACK);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(fill);
        // Cleared only after the fill colour is restored, so that second setTextColor call asks
        // for no redraw either.
        drawingStroke = false;
        super.onDraw(canvas);
    }

    /** Colour changes while drawing the outline don't ask for another draw. */
    @Override
    public void invalidate() {
        if (!drawingStroke) super.invalidate();
    }
}
