/*
 * Turns a seek bar's position into a colour and reports it to one ColorChangeListener. Setting
 * that listener also makes the bar its own OnSeekBarChangeListener, so every progress change is
 * passed on as getColor(progress). Touch start and stop reach the listener only if it also
 * implements OnSeekBarChangeListener. setColor only tints the progress track and does not change
 * what getColor returns.
 */
package com.landeza.gifmaker.customize.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar over colours: its start is white, its end black, and the hues lie between. As a
 * darkness or transparency bar it shows the colour given to setColor.
 */
public class ColorPickerSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    /** The colour at the bar's new place; a listener that is also a seek bar listener hears the drag. */
    public interface ColorChangeListener {
        void onColorChanged(SeekBar seekBar, int color, boolean fromUser);
    }

    private ColorChangeListener colorChangeListener;

    public ColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Colour events start only after this call; a later setOnSeekBarChangeListener with another
     * listener would replace this bar as the seek listener and cut them off.
     */
    public void setOnColorSeekbarChangeListener(ColorChangeListener listener) {
        colorChangeListener = listener;
        setOnSeekBarChangeListener(this);
    }

    public void setColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    /** The colour at a place on the bar. */
    public int getColor(int progress) {
        if (progress <= 0) return Color.WHITE;
        if (progress >= getMax()) return Color.BLACK;
        // The places between the ends spread hue 0 to 360 over 1..max-1. Example with max 100:
        // progress 1 gives hue 0 (red), 50 gives 360*49/98 = 180 (cyan), and 99 gives 360, which
        // is red again. Math.max keeps the divisor at least 1 when max is 2 or less.
        return Color.HSVToColor(new float[]{360f * (progress - 1) / Math.max(1, getMax() - 2), 1f, 1f});
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        colorChangeListener.onColorChanged(this, getColor(progress), fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (colorChangeListener instanceof OnSeekBarChangeListener) {
            ((OnSeekBarChangeListener) colorChangeListener).onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (colorChangeListener instanceof OnSeekBarChangeListener) {
            ((OnSeekBarChangeListener) colorChangeListener).onStopTrackingTouch(seekBar);
        }
    }
}
