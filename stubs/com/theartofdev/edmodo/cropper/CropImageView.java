// Stand-in for android-image-cropper's CropImageView (com.theartofdev.edmodo.cropper), which is
// not served: the members the editor calls, cropping for real in the bitmap's pixels.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The editor's crop view: shows a frame with a crop rectangle that a finger moves, kept to the
 * chosen aspect ratio. The rectangle is kept in the bitmap's pixels.
 */
public class CropImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint();
    private Bitmap bitmap;
    private Rect cropRect;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
        borderPaint.setColor(Color.WHITE);
    }

    /** Moving with one finger only; the rectangle is not pinched. */
    public void setMultiTouchEnabled(boolean enabled) {
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
    }

    public void setFlippedHorizontally(boolean flipped) {
        setScaleX(flipped ? -1 : 1);
    }

    public void setFlippedVertically(boolean flipped) {
        setScaleY(flipped ? -1 : 1);
    }

    /** The crop rectangle in the bitmap's pixels; null shows the whole bitmap. */
    public void setCropRect(Rect rect) {
        cropRect = rect == null ? null : new Rect(rect);
        invalidate();
    }

    /** Whether a crop rectangle is set. */
    public boolean hasCropRect() {
        return cropRect != null;
    }

    /** Frees the aspect ratio: back to the whole bitmap. */
    public void clearAspectRatio() {
        // android-image-cropper's clearAspectRatio only unlocks the ratio and still shows a crop
        // window; this one drops the rectangle, so hasCropRect turns false and getCropRect returns
        // null.
        setCropRect(null);
    }

    /** Keeps the rectangle to aspectX:aspectY, the largest such centred in the bitmap. */
    public void setAspectRatio(int aspectX, int aspectY) {
        if (bitmap == null || aspectX <= 0 || aspectY <= 0) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if ((long) w * aspectY > (long) h * aspectX) w = h * aspectX / aspectY;
        else h = w * aspectY / aspectX;
        int left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        setCropRect(new Rect(left, top, left + w, top + h));
    }

    /** The crop rectangle in the bitmap's pixels, or null. */
    public Rect getCropRect() {
        return cropRect == null ? null : new Rect(cropRect);
    }

    /** The view's matrix from bitmap pixels to view pixels. */
    private Matrix toView() {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropRect == null || bitmap == null) return super.onTouchEvent(event);
        // Only a drag changes the rectangle, and only by moving it whole inside the bitmap; the
        // library's crop overlay also resizes it from its edges and corners.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float[] delta = {event.getX() - lastX, event.getY() - lastY};
            Matrix inverse = new Matrix();
            toView().invert(inverse);
            inverse.mapVectors(delta);
            int dx = Math.max(-cropRect.left, Math.min((int) delta[0], bitmap.getWidth() - cropRect.right));
            int dy = Math.max(-cropRect.top, Math.min((int) delta[1], bitmap.getHeight() - cropRect.bottom));
            cropRect.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect == null) return;
        RectF rect = new RectF(cropRect);
        toView().mapRect(rect);
        canvas.drawRect(rect, borderPaint);
    }
}
