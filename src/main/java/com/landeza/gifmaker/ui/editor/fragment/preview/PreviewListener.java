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
}
