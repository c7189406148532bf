/*
 * Describes one edit of the frame list: frames added or deleted at a position, carried as bitmap
 * keys, or one frame moved between two positions.
 */
package com.landeza.gifmaker.task.frame;

import com.landeza.gifmaker.task.Task;

import java.util.List;

import app.export2.BitmapKey;

/** Frames added or deleted at a position, or one frame moved from one place to another. */
public class FrameTask extends Task {
    /**
     * Which getters mean anything depends on the action: add and delete use position and frames, a
     * move uses the from and to positions.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_DELETE = 2;
    public static final int ACTION_MOVE = 3;

    private final int action;
    private int position;
    private List<BitmapKey> frames;
    private int fromPosition, toPosition;

    public FrameTask(int action, int position, List<BitmapKey> frames) {
        this.action = action;
        this.position = position;
        this.frames = frames;
    }

    /**
     * A move leaves position at 0 and frames null; the other constructor leaves from and to at 0.
     */
    public FrameTask(int fromPosition, int toPosition) {
        this.action = ACTION_MOVE;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    public int getAction() {
        return action;
    }

    public int getPosition() {
        return position;
    }

    public List<BitmapKey> getFrames() {
        return frames;
    }

    public int getFromPosition() {
        return fromPosition;
    }

    public int getToPosition() {
        return toPosition;
    }
}
