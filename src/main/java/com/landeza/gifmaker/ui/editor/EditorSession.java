/*
 * Gives the editor one shared way to reach the frames being edited. The single instance keeps no
 * frames of its own and reads the frame history from EditState on every call.
 */
package com.landeza.gifmaker.ui.editor;

import app.export2.FrameSequence;
import app.state.EditState;

/**
 * The editor's way to the frames being edited: the one frame history the gallery, the trim screen
 * and the GIF decoder fill.
 */
public class EditorSession {
    private static final EditorSession instance = new EditorSession();

    public static EditorSession getInstance() {
        return instance;
    }

    /**
     * The history is fetched again on each call and never cached, so callers always see whatever
     * EditState holds at that moment.
     */
    public FrameSequence getFrameList() {
        return EditState.INSTANCE.getHistory();
    }
}
