package com.landeza.gifmaker.overlay.sticker;

import android.content.Context;

/** A drawing made over the whole picture, laid over the whole frame. */
public class BitmapSticker extends ImageOverlayItem {
    public BitmapSticker(Context context) {
        super(context);
        // A width ratio of 1 scales the drawing to the picture's full width, where other picture
        // stickers start at 0.4.
        widthRatio = 1f;
    }
}
