package com.landeza.gifmaker.overlay.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerStyle;

import java.util.ArrayList;
import java.util.List;

/** The layer over the preview that holds the stickers. */
public class StickerView extends View {
    private final List<OverlayItem> stickers = new ArrayList<>();
    private StickerStyle style;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(StickerStyle style) {
        this.style = style;
    }

    public void addSticker(OverlayItem item) {
        stickers.add(item);
        invalidate();
    }

    /** Puts the sticker at the given place in the stacking order, or on top when past it. */
    public void insertSticker(OverlayItem item, int position) {
        stickers.add(Math.min(position, stickers.size()), item);
        invalidate();
    }

    public void removeSticker(OverlayItem item) {
        stickers.remove(item);
        invalidate();
    }
}
