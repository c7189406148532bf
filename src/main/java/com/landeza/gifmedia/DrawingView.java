/*
 * Records finger strokes as paths, each paired with a copy of the paint in force when it began,
 * and draws them back in order. paths and paints are parallel lists with one entry per stroke.
 * Undo and redo move the last entry between them and the undone pair, used as stacks, and any new
 * stroke empties the undone pair. Eraser strokes are kept like any others and drawn with CLEAR,
 * wiping earlier strokes inside this view's own layer. getBitmap renders the same strokes off
 * screen.
 */
package com.landeza.gifmedia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Finger drawing over the preview: each stroke is a path with the paint it was drawn with. The pen
 * draws in its colour, the eraser clears what the pen drew; undone strokes can be redone until a
 * new stroke is drawn.
 */
public class DrawingView extends View {
    private final ArrayList<Path> paths = new ArrayList<>();
    private final ArrayList<Paint> paints = new ArrayList<>();
    private final ArrayList<Path> undonePaths = new ArrayList<>();
    private final ArrayList<Paint> undonePaints = new ArrayList<>();
    /**
     * Template for the next stroke; mode, colour and size changes go here and reach only strokes
     * begun afterwards.
     */
    private Paint paint = newPaint(Color.WHITE, 10f);
    /**
     * Remembered pen colour, so leaving the eraser restores it.
     */
    private int color = Color.WHITE;
    private boolean eraserMode;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static Paint newPaint(int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        return paint;
    }

    public ArrayList<Path> getPaths() {
        // Returns the live list, not a copy, so changes made through it show on this view's next
        // redraw.
        return paths;
    }

    public ArrayList<Paint> getPaints() {
        return paints;
    }

    public void clear() {
        paths.clear();
        paints.clear();
        undonePaths.clear();
        undonePaints.clear();
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        // In eraser mode the colour is only remembered; setPenMode applies it later.
        if (!eraserMode) paint.setColor(color);
    }

    public void setSize(int size) {
        paint.setStrokeWidth(size);
    }

    public void setPenMode() {
        eraserMode = false;
        // Dropping the transfer mode is what ends erasing; the colour is set again because
        // setColor skipped the paint while erasing.
        paint.setXfermode(null);
        paint.setColor(color);
    }

    public void setEraserMode() {
        eraserMode = true;
        // With CLEAR, each eraser stroke turns the pixels it covers transparent instead of
        // painting them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public boolean isEraserMode() {
        return eraserMode;
    }

    public boolean canUndo() {
        return !paths.isEmpty();
    }

    public boolean canRedo() {
        return !undonePaths.isEmpty();
    }

    /** Takes back the last stroke; false when there is none. */
    public boolean undo() {
        if (paths.isEmpty()) return false;
        // Path and paint move together, so the indexes in both lists stay matched.
        undonePaths.add(paths.remove(paths.size() - 1));
        undonePaints.add(paints.remove(paints.size() - 1));
        invalidate();
        return true;
    }

    /** Draws the last undone stroke again; false when there is none. */
    public boolean redo() {
        if (undonePaths.isEmpty()) return false;
        paths.add(undonePaths.remove(undonePaths.size() - 1));
        paints.add(undonePaints.remove(undonePaints.size() - 1));
        invalidate();
        return true;
    }

    /** The strokes as a picture of this view's size, clear where nothing is drawn. */
    public Bitmap getBitmap() {
        // Sizes are at least 1 because createBitmap rejects zero, as before layout. A fresh
        // ARGB_8888 bitmap is transparent, so only the strokes show.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        drawStrokes(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                // A copy, so later colour, size or mode changes leave this stroke as it was drawn.
                paints.add(new Paint(paint));
                // A new stroke ends the redo history.
                undonePaths.clear();
                undonePaints.clear();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // ACTION_UP adds the final point too; the check covers a move that arrives with no
                // stroke begun.
                if (!paths.isEmpty()) paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                break;
            default:
                // Other actions, such as cancel or extra pointers, are not handled, so they are
                // handed back unconsumed.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The eraser clears only this layer, not the preview under it.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        drawStrokes(canvas);
        canvas.restoreToCount(layer);
    }

    private void drawStrokes(Canvas canvas) {
        // Drawn in list order, so an eraser stroke wipes only strokes made before it.
        for (int i = 0; i < paths.size(); i++) canvas.drawPath(paths.get(i), paints.get(i));
    }
}
