/*
 * Holds the frame rate after one change and before it; the constructor takes the new rate first.
 */
package com.landeza.gifmaker.task.speed;

import com.landeza.gifmaker.task.Task;

/** A change of the frame rate: the rate after it and the rate before it. */
public class SpeedTask extends Task {
    private final int newFps;
    private final int oldFps;

    public SpeedTask(int newFps, int oldFps) {
        this.newFps = newFps;
        this.oldFps = oldFps;
    }

    public int getNewFps() {
        return newFps;
    }

    public int getOldFps() {
        return oldFps;
    }
}
