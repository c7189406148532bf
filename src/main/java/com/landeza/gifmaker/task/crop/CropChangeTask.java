/*
 * Holds the crop rectangle before and after one change, either possibly null; both are kept as
 * passed, not copied.
 */
package com.landeza.gifmaker.task.crop;

import android.graphics.Rect;

import com.landeza.gifmaker.task.Task;

/** A change of the crop rectangle; null means no crop. */
public class CropChangeTask extends Task {
    private final Rect oldRect;
    private final Rect newRect;

    public CropChangeTask(Rect oldRect, Rect newRect) {
        this.oldRect = oldRect;
        this.newRect = newRect;
    }

    public Rect getOldCrop() {
        return oldRect;
    }

    public Rect getNewCrop() {
        return newRect;
    }
}
