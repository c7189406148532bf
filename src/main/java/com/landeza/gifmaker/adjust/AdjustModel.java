/*
 * Keeps the editor's six picture adjustments in one ToneAdjust and pushes them to the frame
 * renderer after every change. getValue and getFloatValue read the same tone setting, as its
 * integer value or as its factor. setValue writes that setting and then hands the renderer the
 * result of copy() on the whole tone. The type-to-setting mapping is written out three times, in
 * valueOf, getFloatValue and setValue, and the three must stay in step.
 */
package com.landeza.gifmaker.adjust;

import com.landeza.gifmaker.image.filter.adjust.AdjustType;

import app.edit.ToneAdjust;
import app.render.FrameRenderer;

/**
 * The adjustments' values, 0..100 each, kept as the renderer's tone settings: brightness,
 * saturation and shadow by name, contrast as highlights, hue as tint and vibrance as temperature.
 * Every change goes to the renderer.
 */
public class AdjustModel {
    private final FrameRenderer renderer;
    /**
     * The live settings; setValue is the only method that changes them.
     */
    private final ToneAdjust tone = ToneAdjust.ToneAdjustFactory.createDefault();
    /**
     * Factory defaults that no method changes, read only by reset, so a reset returns to the
     * starting value however many edits came before.
     */
    private final ToneAdjust defaults = ToneAdjust.ToneAdjustFactory.createDefault();

    public AdjustModel(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    public int getValue(AdjustType type) {
        return valueOf(tone, type);
    }

    /** The value as the renderer's factor. */
    public float getFloatValue(AdjustType type) {
        // SHADOW is handled by the default branch, as in valueOf, so any type not listed here
        // reads the shadows factor.
        switch (type) {
            case BRIGHTNESS:
                return tone.getBrightnessFactor();
            case CONTRAST:
                return tone.getHighlightsFactor();
            case SATURATION:
                return tone.getSaturationFactor();
            case HUE:
                return tone.getTintFactor();
            case VIBRANCE:
                return tone.getTemperatureFactor();
            default:
                return tone.getShadowsFactor();
        }
    }

    public void setValue(int value, AdjustType type) {
        // There is no default branch: a type not listed leaves the tone unchanged, but the tone is
        // still sent to the renderer below.
        switch (type) {
            case BRIGHTNESS:
                tone.setBrightness(value);
                break;
            case CONTRAST:
                tone.setHighlights(value);
                break;
            case SATURATION:
                tone.setSaturation(value);
                break;
            case HUE:
                tone.setTint(value);
                break;
            case VIBRANCE:
                tone.setTemperature(value);
                break;
            case SHADOW:
                tone.setShadows(value);
                break;
        }
        // Runs after every single change, so each step of a slider drag re-renders; the renderer
        // gets the object copy() returns, not the model's own tone.
        renderer.setOverlay((ToneAdjust) tone.copy());
    }

    /** Puts the adjustment back to its default value. */
    public void reset(AdjustType type) {
        // Example: reset(CONTRAST) reads the highlights value of the default tone and writes it
        // back through setValue, which also refreshes the renderer.
        setValue(valueOf(defaults, type), type);
    }

    public boolean hasChanges() {
        return !tone.isDefault();
    }

    private static int valueOf(ToneAdjust tone, AdjustType type) {
        switch (type) {
            case BRIGHTNESS:
                return tone.getBrightness();
            case CONTRAST:
                return tone.getHighlights();
            case SATURATION:
                return tone.getSaturation();
            case HUE:
                return tone.getTint();
            case VIBRANCE:
                return tone.getTemperature();
            default:
                return tone.getShadows();
        }
    }
}
