/*
 * Callbacks that keep the player's controls in step with play, pause, progress and seeks.
 */
package com.landeza.gifmedia;

/** Follows playback with the player's controls: play button, seek bar and time labels. */
public interface PlaybackListener {
    void start();

    void updateProgress();

    void pause();

    void seekTo(int millis);
}
