/*
 * Keeps an ordered list of stickers, draws them over the view, and turns touches into moves and
 * scales of one sticker. A gesture acts on the sticker it began on, or else on whichever sticker
 * reports itself active. The active sticker gets a frame and a corner handle. Each step goes to
 * every registered listener. Listeners are iterated over a copy, so one may register or unregister
 * during a call. The mode set from outside decides whether touches are taken at all.
 */
package com.landeza.gifmaker.overlay.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer over the preview that holds the stickers. Outside the sticker editors (mode 0) it
 * only shows them; in an editor (modes 1 to 4) the finger moves the sticker being edited, two
 * fingers scale it, and its corner handle is reported as onStickerDeleted.
 */
public class StickerView extends View {
    /** What the sticker view reports; each listener takes the calls it needs. */
    public interface StickerListener {
        default void onStickerAdded(OverlayItem sticker) {}
        default void onStickerSelected(OverlayItem sticker) {}
        default void onStickerDeselected(OverlayItem sticker) {}
        default void onStickerChanged(OverlayItem sticker) {}
        default void onStickerClicked(OverlayItem sticker) {}
        default void onStickerTapped(OverlayItem sticker) {}
        default void onStickerDoubleTapped(OverlayItem sticker) {}
        default void onStickerTouched(OverlayItem sticker) {}
        default void onStickerReleased(OverlayItem sticker) {}
        default void onStickerDragged(OverlayItem sticker) {}
        default void onStickerMoved(OverlayItem sticker) {}
        default void onStickerScaled(OverlayItem sticker) {}
        default void onStickerRotated(OverlayItem sticker) {}
        default void onStickerFlipped(OverlayItem sticker) {}
        default void onStickerEdited(OverlayItem sticker) {}
        default void onStickerDeleted(OverlayItem sticker) {}
        default void onStickerRemoved(OverlayItem sticker) {}
    }

    /**
     * Radius in pixels of the delete handle, used both to draw it and to hit-test a touch against
     * the frame's top-left corner.
     */
    private static final float HANDLE_RADIUS = 24f;
    private final List<OverlayItem> stickers = new ArrayList<>();
    private final List<StickerListener> listeners = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerStyle style;
    /**
     * 0 lets touches fall through to views below; any other value makes this view take them.
     */
    private int stickerMode;
    /**
     * The sticker of the gesture in progress, set on a down that misses the handle and cleared on
     * up.
     */
    private OverlayItem touched;
    /**
     * The last pointer position and the last distance between the first two pointers, the bases
     * for the next move delta and scale ratio.
     */
    private float lastX, lastY, lastSpan;
    /**
     * Any move event between down and up sets this, even one of zero distance, and then no tap is
     * reported.
     */
    private boolean moved;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setColor(Color.CYAN);
        framePaint.setStrokeWidth(3f);
    }

    public void setStyle(StickerStyle style) {
        this.style = style;
    }

    public void setStickerMode(int stickerMode) {
        this.stickerMode = stickerMode;
    }

    public void addStickerListener(StickerListener listener) {
        // A listener already present, by equals, is not added again, so each one hears each event
        // once.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeStickerListener(StickerListener listener) {
        listeners.remove(listener);
    }

    /** Makes the listener the only one. */
    public void setStickerListener(StickerListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public void addSticker(OverlayItem item) {
        stickers.add(item);
        invalidate();
    }

    /** Puts the sticker at the given place in the stacking order, or on top when past it. */
    public void insertSticker(OverlayItem item, int position) {
        // The index is capped at the list size, so position 7 in a list of 3 lands at index 3, the
        // top, since later items draw over earlier ones; a negative position is not capped and
        // ArrayList throws.
        stickers.add(Math.min(position, stickers.size()), item);
        invalidate();
    }

    public void removeSticker(OverlayItem item) {
        stickers.remove(item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (OverlayItem item : stickers) {
            item.draw(canvas, getWidth(), getHeight());
            // Only active stickers get the cyan outline and the filled handle; the paint's style
            // is switched between the two so one Paint serves both.
            if (item.isActive()) {
                RectF bounds = bounds(item);
                framePaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(bounds, framePaint);
                framePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(bounds.left, bounds.top, HANDLE_RADIUS, framePaint);
            }
        }
    }

    private RectF bounds(OverlayItem item) {
        RectF bounds = new RectF(0, 0, item.getContentWidth(), item.getContentHeight());
        Matrix matrix = item.getMatrix(getWidth(), getHeight());
        // mapRect yields the axis-aligned box around the transformed content, so for a rotated
        // sticker the frame and handle sit on that box, not on the sticker's own corner.
        matrix.mapRect(bounds);
        return bounds;
    }

    private OverlayItem activeSticker() {
        for (OverlayItem item : stickers) if (item.isActive()) return item;
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false, here or when no sticker is found, lets the touch go to views below.
        if (stickerMode == 0) return false;
        OverlayItem item = touched != null ? touched : activeSticker();
        if (item == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF bounds = bounds(item);
                // With bounds.left 100 and top 50, a touch at (110, 60) is about 14.1 px away,
                // within 24, so the delete is reported and touched stays unset, starting no drag.
                if (Math.hypot(event.getX() - bounds.left, event.getY() - bounds.top) <= HANDLE_RADIUS) {
                    for (StickerListener listener : new ArrayList<>(listeners)) listener.onStickerDeleted(item);
                    return true;
                }
                touched = item;
                moved = false;
                lastX = event.getX();
                lastY = event.getY();
                for (StickerListener listener : new ArrayList<>(listeners)) listener.onStickerTouched(item);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger sets the scale baseline, so the first two-finger move scales by
                // the change from this distance.
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    // The ratio of spans scales the sticker, so 200 px to 300 px gives 1.5; a zero
                    // baseline skips scaling for that event.
                    if (lastSpan > 0) item.scaleBy(span / lastSpan);
                    lastSpan = span;
                    for (StickerListener listener : new ArrayList<>(listeners)) listener.onStickerScaled(item);
                } else {
                    item.moveBy(event.getX() - lastX, event.getY() - lastY, getWidth(), getHeight());
                    for (StickerListener listener : new ArrayList<>(listeners)) listener.onStickerMoved(item);
                }
                // The position is updated after scaling too, so the next one-finger move measures
                // from the latest event.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // With the gesture sticker cleared, the next down picks the active sticker again.
                touched = null;
                for (StickerListener listener : new ArrayList<>(listeners)) {
                    if (!moved) listener.onStickerTapped(item);
                    listener.onStickerReleased(item);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
