/*
 * Callbacks that keep a shown frame in step with play, pause and seeks.
 */
package com.landeza.gifmedia;

/** Follows the playback position to the frame shown. */
public interface FrameTickListener {
    /** A playback tick: shows the frame at the current position. */
    void start();

    void pause();

    void seekTo(int ms);
}
