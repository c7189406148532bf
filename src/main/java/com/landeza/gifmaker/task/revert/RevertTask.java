package com.landeza.gifmaker.task.revert;

import com.landeza.gifmaker.task.Task;

/** Resets the preview to the original frames (the tool bar's reset); undo and redo toggle it again. */
public class RevertTask extends Task {
}
