/*
 * Keeps one task listener and moves it on and off the editor's TaskManager as the crop tool pauses
 * and resumes.
 */
package com.landeza.gifmaker.ui.editor.fragment.crop;

import com.landeza.gifmaker.manager.task.TaskListener;
import com.landeza.gifmaker.task.TaskManager;

/** Hands the editor's undo and redo to the crop tool while it is in front. */
public class CropController {
    private TaskListener listener;

    /**
     * The listener is added at once and also remembered, so onPause and onResume can remove it and
     * add it again.
     */
    public void registerListener(TaskListener listener) {
        this.listener = listener;
        TaskManager.getInstance().addListener(listener);
    }

    public void onPause() {
        // Before any registerListener call, pause and resume do nothing.
        if (listener != null) TaskManager.getInstance().removeListener(listener);
    }

    public void onResume() {
        if (listener != null) TaskManager.getInstance().addListener(listener);
    }
}
