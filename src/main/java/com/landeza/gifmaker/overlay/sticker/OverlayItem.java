package com.landeza.gifmaker.overlay.sticker;

/** Something placed over the frames: a text or picture sticker. */
public abstract class OverlayItem {
    protected StickerView stickerView;

    /** The sticker view that shows this item. */
    public void attachTo(StickerView stickerView) {
        this.stickerView = stickerView;
    }
}
