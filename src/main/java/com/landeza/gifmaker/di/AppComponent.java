package com.landeza.gifmaker.di;

import com.landeza.gifmaker.ui.editor.fragment.preview.PlaybackController;

/** The app's shared controllers. */
public class AppComponent {
    private static final AppComponent instance = new AppComponent();
    private final PlaybackController playbackController = new PlaybackController();

    public static AppComponent getInstance() {
        return instance;
    }

    public PlaybackController getPlaybackController() {
        return playbackController;
    }
}
