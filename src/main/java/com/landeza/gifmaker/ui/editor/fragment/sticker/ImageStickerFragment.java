/*
 * Differs from the text sticker list only in the task type it returns to StickerFragment, 6.
 */
package com.landeza.gifmaker.ui.editor.fragment.sticker;

/** The editor's picture stickers: their list, whose add button opens the sticker picker. */
public class ImageStickerFragment extends StickerFragment {
    @Override
    protected int getTaskType() {
        return 6;
    }
}
