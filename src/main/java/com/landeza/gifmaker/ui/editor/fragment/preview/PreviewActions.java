/*
 * Lists what a tool may ask the preview to do to the picture: rotate or flip it, crop it, change
 * the frame size, show or hide a frame overlay, and pause or stop playback.
 */
package com.landeza.gifmaker.ui.editor.fragment.preview;

import android.graphics.Rect;

import com.landeza.gifmaker.ui.editor.fragment.crop.custom.AspectRatio;

/** The changes the editor's tools make on the preview: crop, rotation, flips, frame overlay. */
public interface PreviewActions {
    void rotate(boolean isClockWise);

    void setFlippedHorizontally(boolean isFlipped);

    void setFlippedVertically(boolean isFlipped);

    void enterCropMode();

    void showFrameOverlay(int resourceId);

    void hideFrameOverlay();

    boolean hasCropRect();

    void resetCrop();

    void stopPlaybackController();

    void pausePlaybackController();

    void applyCrop(Rect rect);

    void applyFrameSize(int width, int height);

    void applyCropSize(AspectRatio cropSize);

    void onCropChanged();
}
