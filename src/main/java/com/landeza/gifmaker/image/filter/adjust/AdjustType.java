/*
 * The six adjustments; AdjustModel maps each one to a tone setting.
 */
package com.landeza.gifmaker.image.filter.adjust;

/** The picture adjustments the editor offers. */
public enum AdjustType {
    BRIGHTNESS, CONTRAST, SATURATION, HUE, VIBRANCE, SHADOW
}
