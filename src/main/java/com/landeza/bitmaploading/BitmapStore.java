package com.landeza.bitmaploading;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Bitmap helpers. */
public class BitmapStore {
    /** A copy of the bitmap turned clockwise by the given degrees; the source itself when 0. */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
