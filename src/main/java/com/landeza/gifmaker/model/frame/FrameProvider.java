package com.landeza.gifmaker.model.frame;

import com.landeza.gifmaker.R;

import java.util.Arrays;
import java.util.List;

/** The frame overlays the editor offers; the first is no frame. */
public class FrameProvider {
    public static List<FrameItem> getAll() {
        // Builds a new fixed-size list on every call; calling add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(new FrameItem(R.drawable.sticker_empty_lw), new FrameItem(R.drawable.frame_border_red),
                new FrameItem(R.drawable.frame_border_gold), new FrameItem(R.drawable.frame_border_blue));
    }
}
