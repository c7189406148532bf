/*
 * Sets up the sticker picker: each sticker it creates is a new ImageSticker, and it turns on the
 * gallery choice.
 */
package com.landeza.gifmaker.ui.editor.fragment.sticker;

import com.landeza.gifmaker.overlay.sticker.ImageSticker;
import com.landeza.gifmaker.overlay.sticker.OverlayItem;
import com.landeza.gifmaker.ui.editor.fragment.base.ItemSelectFragment;

/** The sticker picker: a sticker from the sticker sets or a picture from the gallery. */
public class StickerSelectFragment extends ItemSelectFragment {
    @Override
    public OverlayItem createSticker() {
        // The fragment must be attached to an activity here, because the sticker is built with
        // getActivity().
        return new ImageSticker(getActivity());
    }

    @Override
    protected boolean hasGalleryOption() {
        return true;
    }
}
