/*
 * Stacks the GL surface, the sticker layer, the drawing layer and the eraser layer in one frame
 * and keeps them all the same size. setFrameSize stores the frames' dimensions, and reload fits
 * every layer to the largest centred rectangle of that aspect ratio inside this view, waiting with
 * post until the view is laid out. Both drawing layers start hidden. Only the eraser layer has a
 * toggle here, and its paths and paints are read back through the getters.
 */
package com.landeza.gifmedia;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.landeza.gifmaker.overlay.sticker.StickerView;

import java.util.ArrayList;

/**
 * The editor's picture: the GL view the renderer draws the frames on, with the sticker layer, the
 * drawing layer and the eraser's layer over it, all sized to the frames' aspect ratio inside this
 * view.
 */
public class GifView extends FrameLayout {
    private final GLSurfaceView glSurfaceView;
    private final StickerView stickerView;
    private final DrawingView drawingView;
    private final DrawingView eraseView;
    private int frameWidth, frameHeight;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        glSurfaceView = new GLSurfaceView(context);
        stickerView = new StickerView(context, null);
        drawingView = new DrawingView(context, null);
        drawingView.setVisibility(GONE);
        eraseView = new DrawingView(context, null);
        eraseView.setVisibility(GONE);
        // Order sets stacking: the GL surface is at the bottom and the eraser layer on top.
        for (View child : new View[]{glSurfaceView, stickerView, drawingView, eraseView}) {
            addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    public GLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    public StickerView getStickerView() {
        return stickerView;
    }

    public DrawingView getDrawingView() {
        return drawingView;
    }

    /** Shows the eraser's layer over the picture, or hides it; its strokes stay. */
    public DrawingView toggleDrawing(boolean isOn) {
        eraseView.setVisibility(isOn ? VISIBLE : GONE);
        return eraseView;
    }

    public void clearDrawing() {
        // Clears only the drawing layer; the eraser layer's strokes remain.
        drawingView.clear();
    }

    public ArrayList<Path> getErasePaths() {
        return eraseView.getPaths();
    }

    public ArrayList<Paint> getErasePaints() {
        return eraseView.getPaints();
    }

    public void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
        reload();
    }

    /** Fits the layers to the frames' aspect ratio in the space this view has. */
    public void reload() {
        if (getWidth() == 0 || frameWidth <= 0 || frameHeight <= 0) {
            // Before layout the width is 0, so the fit waits for a posted run; fitLayers checks
            // again and does nothing if the view is still unsized.
            post(this::fitLayers);
        } else {
            fitLayers();
        }
    }

    private void fitLayers() {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0 || frameWidth <= 0 || frameHeight <= 0) return;
        // Long products keep the comparison from overflowing. Example: a 1080x1920 view with
        // 480x270 frames compares 291600 with 921600, so the width stays 1080 and the height
        // becomes 1080*270/480 = 607.
        if ((long) w * frameHeight > (long) h * frameWidth) w = h * frameWidth / frameHeight;
        else h = w * frameHeight / frameWidth;
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.width = w;
            params.height = h;
            // Every child gets the same fitted size, and the centre gravity set at construction
            // places it.
            getChildAt(i).setLayoutParams(params);
        }
    }
}
