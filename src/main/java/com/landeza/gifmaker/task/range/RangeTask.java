/*
 * Holds the trim range after one change (start, end) and before it (lastStart, lastEnd), in that
 * constructor order; the four values are stored as given.
 */
package com.landeza.gifmaker.task.range;

import com.landeza.gifmaker.task.Task;

/** A change of the trimmed range: its bounds after the change and before it. */
public class RangeTask extends Task {
    private final int start;
    private final int end;
    private final int lastStart;
    private final int lastEnd;

    public RangeTask(int start, int end, int lastStart, int lastEnd) {
        this.start = start;
        this.end = end;
        this.lastStart = lastStart;
        this.lastEnd = lastEnd;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getLastStart() {
        return lastStart;
    }

    public int getLastEnd() {
        return lastEnd;
    }
}
