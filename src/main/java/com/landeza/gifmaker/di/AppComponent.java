/*
 * Eager singleton that creates one PlaybackController and one CropController together with itself,
 * so every caller of getInstance shares the same two controllers while the process lives.
 */
package com.landeza.gifmaker.di;

import com.landeza.gifmaker.ui.editor.fragment.crop.CropController;
import com.landeza.gifmaker.ui.editor.fragment.preview.PlaybackController;

/** The app's shared controllers. */
public class AppComponent {
    private static final AppComponent instance = new AppComponent();
    private final PlaybackController playbackController = new PlaybackController();
    private final CropController cropController = new CropController();

    public static AppComponent getInstance() {
        return instance;
    }

    public PlaybackController getPlaybackController() {
        return playbackController;
    }

    public CropController getCropController() {
        return cropController;
    }
}
