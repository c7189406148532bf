/*
 * Pairs a text sticker's chosen colour with the colour bar position it came from; both are fixed
 * once built.
 */
package com.landeza.gifmaker.overlay.sticker;

/** A text sticker's colour and the colour bar's place it was picked at. */
public class StickerPaint {
    public final int color;
    public final int progress;

    public StickerPaint(int color, int progress) {
        this.color = color;
        this.progress = progress;
    }
}
