/*
 * Forwards pause, stop and refresh calls to one attached preview. Every call does nothing until
 * attach gives it a preview.
 */
package com.landeza.gifmaker.ui.editor.fragment.preview;

/**
 * Drives the attached preview's playback from outside it: the screen's pause and resume, and the
 * tools that need the preview still.
 */
public class PlaybackController {
    private PreviewListener preview;

    public void attach(PreviewListener preview) {
        this.preview = preview;
    }

    /** Playback stops when the screen goes to the background. */
    public void onPause() {
        pause();
    }

    /** Playback is started by the user only, so coming back shows the paused frame. */
    public void onResume() {
    }

    public void pause() {
        if (preview != null) preview.pause();
    }

    /** Pauses and goes back to the first frame. */
    public void stop() {
        if (preview != null) {
            preview.pause();
            // The preview stops first and is then moved to position 0, so it rests still on the
            // first frame.
            preview.seekTo(0);
        }
    }

    /** Shows the frame at the current position again, after the picture changed. */
    public void refresh() {
        // Seeking to the position the preview already shows makes it draw that frame again.
        if (preview != null) preview.seekTo(preview.getCurrentPosition());
    }
}
