/*
 * Loads a sticker's bitmap whenever its source is set and draws it at its own pixel size, leaving
 * its placement on the picture to OverlayItem's matrix.
 */
package com.landeza.gifmaker.overlay.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import java.io.InputStream;

/** A picture sticker: its picture is read from its source, an asset or a content or file uri. */
public class ImageOverlayItem extends OverlayItem {
    private static final String ASSET_PATH = "/android_asset/";
    protected final Context context;
    private Bitmap bitmap;

    public ImageOverlayItem(Context context) {
        // Application context, so the sticker keeps no activity alive.
        this.context = context.getApplicationContext();
        widthRatio = 0.4f;
    }

    @Override
    public void setSource(Object source) {
        // Loaded before super.setSource, so the invalidate there redraws with the new picture.
        bitmap = load(source);
        super.setSource(source);
    }

    private Bitmap load(Object source) {
        Uri uri = source instanceof Uri ? (Uri) source : Uri.parse("file://" + ASSET_PATH + source);
        try (InputStream in = uri.getPath() != null && uri.getPath().startsWith(ASSET_PATH)
                ? context.getAssets().open(uri.getPath().substring(ASSET_PATH.length()))
                : context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // On any failure the bitmap is null, which reports a size of 0, so draw skips the
            // item.
            return null;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    protected int getContentWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    protected int getContentHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
