/*
 * Base of every sticker: it keeps the item's place as fractions of the picture and turns them into
 * a matrix for whatever size the item is drawn at. Subclasses supply only their content size and a
 * drawContent method that draws at that size. draw skips an item with no content and otherwise
 * applies getMatrix around drawContent. Moves, scalings and state changes redraw through the
 * attached StickerView; before attachTo they change state without any redraw.
 */
package com.landeza.gifmaker.overlay.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something placed over the frames: a text or picture sticker. Its place is kept relative to the
 * picture (centre and width as fractions of it), so it lands on the same spot in the preview and in
 * the exported frames; it shows on the frames from its start to its end frame.
 */
public abstract class OverlayItem {
    /** Told of nothing yet; the sticker lists register as one. */
    public interface OverlayListener {
    }

    protected StickerView stickerView;
    private Object source;
    private int startFrame;
    private int endFrame;
    /**
     * The centre as fractions of the picture's width and height; 0.5, 0.5 is the middle.
     */
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    /**
     * The item's width as a fraction of the picture's width; its height follows from the content's
     * aspect ratio.
     */
    protected float widthRatio = 0.5f;
    private boolean active;
    private boolean selected;
    private boolean interactive = true;
    private OverlayListener overlayListener;

    /** The sticker view that shows this item. */
    public void attachTo(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    /** The content's own size in pixels, and how to draw it at that size. */
    protected abstract int getContentWidth();

    protected abstract int getContentHeight();

    protected abstract void drawContent(Canvas canvas);

    /** Draws the item on a picture of the given size. */
    public void draw(Canvas canvas, int width, int height) {
        // Also keeps getMatrix from dividing by a content width of zero.
        if (getContentWidth() <= 0 || getContentHeight() <= 0) return;
        canvas.save();
        canvas.concat(getMatrix(width, height));
        drawContent(canvas);
        canvas.restore();
    }

    /** Maps the content's pixels onto a picture of the given size. */
    Matrix getMatrix(int width, int height) {
        // Example: 200 x 100 content on a 1000 x 500 picture with ratio 0.5 gives scale 2.5. The
        // content is centred on the origin, scaled to 500 x 250, then moved to (500, 250).
        float scale = widthRatio * width / getContentWidth();
        Matrix matrix = new Matrix();
        matrix.setTranslate(-getContentWidth() / 2f, -getContentHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(centerX * width, centerY * height);
        return matrix;
    }

    /** Moves the item by a distance given in pixels of a picture of the given size. */
    public void moveBy(float dx, float dy, int width, int height) {
        // Pixels become fractions so the item keeps its place at any size: moving 100 px on a
        // preview 1000 px wide adds 0.1 to centerX.
        centerX += dx / width;
        centerY += dy / height;
        invalidate();
    }

    public void scaleBy(float factor) {
        // Scalings compound: two scalings by 1.2 take 0.5 to 0.72.
        widthRatio *= factor;
        invalidate();
    }

    protected void invalidate() {
        if (stickerView != null) stickerView.invalidate();
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
        invalidate();
    }

    public void setBitmap(android.graphics.Bitmap bitmap) {
    }

    public int getStartFrame() {
        return startFrame;
    }

    public void setStartFrame(int startFrame) {
        this.startFrame = startFrame;
    }

    public int getEndFrame() {
        return endFrame;
    }

    public void setEndFrame(int endFrame) {
        this.endFrame = endFrame;
    }

    /** Whether the frame at this index shows the item. */
    public boolean isShownOn(int frameIndex) {
        // Both ends are inclusive; with both at their default of 0, only frame 0 shows the item.
        return frameIndex >= startFrame && frameIndex <= endFrame;
    }

    /** The item being edited: the sticker view lets the finger move and scale it. */
    public void setActive(boolean active) {
        this.active = active;
        invalidate();
    }

    public void setEditing(boolean editing) {
        // Editing and active are one and the same flag.
        setActive(editing);
    }

    public boolean isActive() {
        return active;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setOverlayListener(OverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }
}
