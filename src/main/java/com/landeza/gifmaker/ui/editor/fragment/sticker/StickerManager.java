package com.landeza.gifmaker.ui.editor.fragment.sticker;

/** What is laid over the frames: the frame overlay picture, and whether it is shown. */
public class StickerManager {
    private static final StickerManager instance = new StickerManager();
    private int frameResource;
    private boolean frameEnabled;

    public static StickerManager getInstance() {
        return instance;
    }

    public void setFrameResource(int frameResource) {
        this.frameResource = frameResource;
    }

    public void setFrameEnabled(boolean frameEnabled) {
        this.frameEnabled = frameEnabled;
    }

    /** The frame overlay picture drawn when the frame is enabled. */
    public void applyStyle(int frameResource) {
        setFrameResource(frameResource);
    }

    /** The frame overlay to draw over every frame, or 0 for none. */
    public int getFrame() {
        return frameEnabled ? frameResource : 0;
    }
}
