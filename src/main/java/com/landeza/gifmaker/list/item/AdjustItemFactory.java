/*
 * Builds a new AdjustItem for an adjustment code, pairing the code with that adjustment's drawable
 * and string.
 */
package com.landeza.gifmaker.list.item;

import com.landeza.gifmaker.R;

/** The adjust tool's entries by code: 1 brightness, 2 contrast, 3 saturation, 4 hue, 5 vibrance, 6 shadow. */
public class AdjustItemFactory {
    public static AdjustItem create(int type) {
        switch (type) {
            case 1:
                return new AdjustItem(type, R.drawable.ic_adjust_brightness, R.string.adjust_brightness);
            case 2:
                return new AdjustItem(type, R.drawable.ic_adjust_contrast, R.string.adjust_contrast);
            case 3:
                return new AdjustItem(type, R.drawable.ic_adjust_saturation, R.string.adjust_saturation);
            case 4:
                return new AdjustItem(type, R.drawable.ic_adjust_hue, R.string.adjust_hue);
            case 5:
                return new AdjustItem(type, R.drawable.ic_adjust_vibrance, R.string.adjust_vibrance);
            // Any code other than 1 to 5, such as 6, 0 or 9, gets the shadow icon and text, but
            // the item keeps the code it was given.
            default:
                return new AdjustItem(type, R.drawable.ic_adjust_shadow, R.string.adjust_shadow);
        }
    }
}
