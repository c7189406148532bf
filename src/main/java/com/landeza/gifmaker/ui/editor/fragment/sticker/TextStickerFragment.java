/*
 * Differs from the picture sticker list only in the task type it returns to StickerFragment, 5.
 */
package com.landeza.gifmaker.ui.editor.fragment.sticker;

/** The editor's text stickers: their list, whose add button opens the text editor. */
public class TextStickerFragment extends StickerFragment {
    @Override
    protected int getTaskType() {
        return 5;
    }
}
