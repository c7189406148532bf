package com.landeza.gifmaker.ui.editor.fragment.sticker;

import android.graphics.Color;

/** How the sticker view marks the chosen sticker. */
public class StickerStyle {
    public int borderColor = Color.WHITE;
    public float borderWidth = 3f;

    public static StickerStyle create() {
        return new StickerStyle();
    }
}
