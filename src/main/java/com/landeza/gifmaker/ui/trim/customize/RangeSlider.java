/*
 * Draws a range selector over a row of thumbnails and turns touches into range values. Positions
 * are ints from 0 to max, mapped linearly to pixels by toX and back by toValue, and start, end and
 * playhead all live in that value space. A touch moves whichever handle was nearer at ACTION_DOWN
 * and reports that handle's value on every event, but reports the whole range only when the finger
 * lifts. The setters only store and redraw; of them, only reset calls the listener.
 */
package com.landeza.gifmaker.ui.trim.customize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar from 0 to max with a start and an end handle over a row of thumbnails; dragging a handle
 * reports the new range, and the playhead marks the position being played.
 */
public class RangeSlider extends View {
    public interface RangeChangeListener {
        void onRangeChanged(RangeSlider view, long start, long end);

        void onPositionChanged(RangeSlider view, long position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Bitmap> thumbnails = new ArrayList<>();
    private RangeChangeListener listener;
    /**
     * Kept at least 1 so toX and toValue never divide by zero.
     */
    private int max = 1;
    private int start;
    private int end = 1;
    /**
     * A negative value hides the playhead line.
     */
    private int playhead = -1;
    private boolean active = true;
    private boolean draggingStart;

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRangeChangeListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    /**
     * Not clamped or ordered here; callers keep 0 <= start <= end <= max.
     */
    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    /** The whole range again. */
    public void clearRange() {
        // Does not call the listener; reset is the variant that does.
        setRange(0, max);
    }

    /** The whole range again, told to the listener as a change. */
    public void reset() {
        clearRange();
        if (listener != null) listener.onRangeChanged(this, 0, max);
    }

    public void clear() {
        thumbnails.clear();
        invalidate();
    }

    /** The editor's frames, from the first to the last, over the whole bar. */
    public void setPlayer(PreviewListener player) {
        // Only the length is taken from the player; later positions are read in the units of its
        // duration.
        setMax(player.getDuration());
        clearRange();
    }

    public void setThumbnails(List<Bitmap> bitmaps) {
        thumbnails.clear();
        thumbnails.addAll(bitmaps);
        invalidate();
    }

    public void setPlayhead(int position) {
        playhead = position;
        invalidate();
    }

    public void setActive(boolean active) {
        this.active = active;
        invalidate();
    }

    private float toX(int value) {
        // Example: with max 10000 and width 500, the value 2500 lands at x 125.
        return (float) value * getWidth() / max;
    }

    private int toValue(float x) {
        // Inverse of toX, rounded and clamped to 0..max: x 125 on width 500 with max 10000 gives
        // 2500, and a touch past the right edge gives max.
        return Math.max(0, Math.min(max, Math.round(x * max / Math.max(1, getWidth()))));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = thumbnails.size();
        for (int i = 0; i < count; i++) {
            // Integer division keeps the slots touching: width 1000 and 10 thumbnails give slot 3
            // the pixels 300 to 400.
            int left = getWidth() * i / count;
            int right = getWidth() * (i + 1) / count;
            canvas.drawBitmap(thumbnails.get(i), null, new Rect(left, 0, right, getHeight()), null);
        }
        paint.setColor(0x99000000);
        // Shades the parts outside the selected range.
        canvas.drawRect(0, 0, toX(start), getHeight(), paint);
        canvas.drawRect(toX(end), 0, getWidth(), getHeight(), paint);
        paint.setColor(active ? Color.YELLOW : Color.GRAY);
        // The 12-pixel handles sit inside the range, start's to the right of its value and end's
        // to the left of its value.
        canvas.drawRect(toX(start), 0, toX(start) + 12, getHeight(), paint);
        canvas.drawRect(toX(end) - 12, 0, toX(end), getHeight(), paint);
        if (playhead >= 0) {
            paint.setColor(Color.WHITE);
            canvas.drawRect(toX(playhead) - 2, 0, toX(playhead) + 2, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = toValue(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The nearer handle takes the drag. On a tie, such as 4000 between start 2000 and end
            // 6000, the end handle wins because the test is strict.
            draggingStart = Math.abs(value - start) < Math.abs(value - end);
        }
        if (draggingStart) {
            // The handles can meet but never cross.
            start = Math.min(value, end);
        } else {
            end = Math.max(value, start);
        }
        invalidate();
        if (listener != null) {
            listener.onPositionChanged(this, draggingStart ? start : end);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The range goes out only when the finger lifts; during the drag only positions
                // are sent.
                listener.onRangeChanged(this, start, end);
            }
        }
        // Returning true keeps the whole gesture coming to this view.
        return true;
    }
}
