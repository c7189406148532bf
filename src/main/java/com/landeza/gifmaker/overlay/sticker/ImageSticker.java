package com.landeza.gifmaker.overlay.sticker;

import android.content.Context;

/** A sticker from the sticker sets or the gallery. */
public class ImageSticker extends ImageOverlayItem {
    public ImageSticker(Context context) {
        super(context);
    }

    /** The asset path or uri the picture came from. */
    public Object getImageSource() {
        // Returns the object last passed to setSource, an asset path String or a Uri.
        return getSource();
    }
}
