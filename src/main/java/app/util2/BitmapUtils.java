/*
 * Static bitmap helpers: decoding a content Uri either with a fixed sample size or rotated by its
 * EXIF orientation and capped to a maximum side, rendering a nine-patch resource at a given size,
 * and shrinking a bitmap by a power-of-two factor. decodeRotated asks MediaStoreHelper for the
 * rotation before decoding, and scaleDown relies on calculateSampleSize for its divisor.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;

public class BitmapUtils {

    /**
     * Returns 1 when the image already fits; otherwise doubles the factor while half of each side,
     * divided by it, still reaches the limit. Example: 4000x3000 with limits 1000x1000 gives
     * halves 2000 and 1500; at factor 1 both reach 1000, so it becomes 2; at 2 the height gives
     * 750, so the result is 2.
     */
    private static int calculateSampleSize(Bitmap image, int maxWidth, int maxHeight) {
        // Raw height and width of image
        final int height = image.getHeight();
        final int width = image.getWidth();
        int inSampleSize = 1;

        if (height > maxHeight || width > maxWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= maxHeight
                    && (halfWidth / inSampleSize) >= maxWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeScaled(Context context, Uri uri, float size, Bitmap.Config config) {
        ContentResolver rs = context.getContentResolver();

        BitmapFactory.Options option = new BitmapFactory.Options();
        // The float is truncated, so 2.9 gives a sample size of 2; BitmapFactory treats values
        // below 1 as 1.
        option.inSampleSize = (int) size;
        option.inJustDecodeBounds = false;
        option.inPreferredConfig = config;
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(rs.openInputStream(uri), null, option);
            return bitmap;
        } catch (Exception e) {
            // Any failure, including a missing Uri or an undecodable stream, ends in null rather
            // than an exception.
            return null;
        }

    }

    /**
     * Decodes twice: first only the bounds, to find the scale that brings the longer side down to
     * maxLen, and then the full image. One createBitmap call then applies rotation and scale
     * together. Example: 4000x3000 with maxLen 1000 gives factor 0.25, so the result is 1000x750,
     * or 750x1000 after a 90-degree rotation.
     */
    public static Bitmap decodeRotated(Context context, Uri uri, int maxLen) {
        MediaStoreHelper helper = MediaStoreHelper.INSTANCE;
        int orientation = helper.getExifRotation(context,uri);
        ContentResolver rs = context.getContentResolver();

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        try {
            // With inJustDecodeBounds set, no pixels are decoded; only outWidth and outHeight are
            // filled in.
            Bitmap bm = BitmapFactory.decodeStream(rs.openInputStream(uri), null, opt);
            // A zero dimension means the bounds could not be read, so decoding stops here.
            if (opt.outWidth == 0 || opt.outHeight == 0) return null;
            int bitmap_len = opt.outWidth > opt.outHeight ? opt.outWidth : opt.outHeight;

            float dstScaleFactor = 1f;
            if (bitmap_len > maxLen) {
                dstScaleFactor = maxLen * 1f / bitmap_len;
            }

            bm = BitmapFactory.decodeStream(rs.openInputStream(uri), null, null);

            // When no shrinking or rotation is needed, the fully decoded bitmap is returned
            // unchanged, so the matrix copy is skipped.
            if (dstScaleFactor >= 1 && orientation == 0)
                return bm;

            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            matrix.postScale(dstScaleFactor, dstScaleFactor);
            Bitmap resizedBitmap = Bitmap.createBitmap(
                    bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            // The full-size source is recycled once the transformed copy exists, so only the
            // result stays in memory.
            bm.recycle();
            return resizedBitmap;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Decodes the resource and stretches it through a NinePatchDrawable built from its own chunk.
     * It draws it onto a new transparent ARGB_8888 bitmap of exactly width by height, then
     * recycles the decoded source. Returns null when the resource does not decode.
     */
    public static Bitmap loadNinePatch(int imageId, int width, int height, Context context) {
        Bitmap patch = BitmapFactory.decodeResource(context.getResources(),
                imageId);

        if (patch == null) {
            return null;
        }

        final byte[] chunk = patch.getNinePatchChunk();

        final NinePatchDrawable drawable = new NinePatchDrawable(patch,
                chunk, new Rect(), null);

        drawable.setBounds(0, 0, width, height);

        final Bitmap output = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        output.eraseColor(Color.TRANSPARENT);

        final Canvas canvas = new Canvas(output);

        drawable.draw(canvas);

        patch.recycle();
        return output;

    }

    /**
     * Divides both sides by the power-of-two factor from calculateSampleSize. Example: 4000x3000
     * with limits 1000x1000 becomes 2000x1500, so the result stays at or above the limits rather
     * than inside them. The input bitmap is not recycled.
     */
    public static Bitmap scaleDown(Bitmap bitmap, int width, int heigth) {

        int sampleSize = calculateSampleSize(bitmap, width, heigth);
        int scaledWidth = bitmap.getWidth() / sampleSize;
        int scaledHeight = bitmap.getHeight() / sampleSize;
        Log.d("ab.tester","Sample size: "+sampleSize);
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

    }


}
