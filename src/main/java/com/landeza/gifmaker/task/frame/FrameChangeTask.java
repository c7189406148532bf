/*
 * Holds the frame overlay item chosen and the one before it; the constructor takes the new item
 * first, the reverse of the effect task's order.
 */
package com.landeza.gifmaker.task.frame;

import com.landeza.gifmaker.model.frame.FrameItem;
import com.landeza.gifmaker.task.Task;

/** A change of the frame overlay: the item chosen and the item before it. */
public class FrameChangeTask extends Task {
    private final FrameItem newItem;
    private final FrameItem oldItem;

    public FrameChangeTask(FrameItem newItem, FrameItem oldItem) {
        this.newItem = newItem;
        this.oldItem = oldItem;
    }

    public FrameItem getNewItem() {
        return newItem;
    }

    public FrameItem getOldItem() {
        return oldItem;
    }
}
