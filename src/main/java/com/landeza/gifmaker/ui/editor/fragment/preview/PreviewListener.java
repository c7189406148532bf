/*
 * Describes the preview's playback to its callers: the frames it has, where playback stands, the
 * active range, and calls to pause or seek.
 */
package com.landeza.gifmaker.ui.editor.fragment.preview;

import android.graphics.Bitmap;
import android.view.View;

import app.export2.FrameSequence;
import app.render.FrameRenderer;

/** What the preview tells about its playback, and the playback calls it takes. */
public interface PreviewListener {
    FrameSequence getFrameManager();

    int getFrameCount();

    int getFrameHeight();

    boolean isPlaying();

    FrameRenderer getRenderer();

    int getCurrentPosition();

    int getLastFrameIndex();

    Bitmap getFrameBitmap(long index);

    View getCropView();

    void pause();

    void seekTo(int ms);

    /** Keeps playback and the export to the frames from start to end. */
    void setRange(int start, int end);

    int getStartPosition();

    int getEndPosition();

    /** In frames: the last frame's index, the end of the whole range. */
    int getDuration();
}
