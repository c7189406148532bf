/*
 * create returns a new StickerStyle each time, and the class holds no state.
 */
package com.landeza.gifmaker.ui.editor.fragment.sticker;

/** How the sticker view marks the chosen sticker. */
public class StickerStyle {
    public static StickerStyle create() {
        return new StickerStyle();
    }
}
