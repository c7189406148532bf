package com.landeza.bitmaploading;

import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

/** Loads frame thumbnails into image views; loads wait while it is paused or a list flings. */
public interface ThumbnailLoader {
    void init(FragmentManager fragmentManager, LoaderOptions.CacheConfigBuilder config);

    void start();

    void release();

    void setScrolling(boolean scrolling);

    void setPaused(boolean paused);

    /** Drops the loads still waiting. */
    void flushQueue();

    void loadImage(String key, ImageView imageView);
}
