/*
 * A MediaStore content provider for tests, registered under MediaStore.AUTHORITY by install. Tests
 * add files with add, and query serves them back. query picks the image or video collection from
 * the Uri and applies the app's bucket and mime selections. Inserts from the app create an empty
 * file in the cache directory that the app then writes into. All data is static, so install must
 * run before each test that uses it in order to clear what earlier tests left behind.
 */
package testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The "media" provider for tests: rows the test adds, filtered as the app's selections ask. */
public class MediaProvider extends ContentProvider {
    /**
     * Rows and files run in parallel: the row and file for id n sit at index n - 1. Each row holds
     * id, bucket id, bucket name, mime type, date taken, size and a video flag, in that order.
     */
    private static final List<Object[]> rows = new ArrayList<>();
    private static final List<File> files = new ArrayList<>();

    public static void install() {
        rows.clear();
        files.clear();
        inserted.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Adds a file under the images (or video) collection of the external volume; returns its Uri. */
    public static Uri add(File file, String mimeType, long bucketId, String bucketName) {
        // Ids start at 1 and go up with each add. The date taken of 1000 * id makes a later row
        // newer.
        long id = rows.size() + 1;
        boolean video = mimeType.startsWith("video");
        rows.add(new Object[]{id, bucketId, bucketName, mimeType, 1000L * id, file.length(), video});
        files.add(file);
        Uri collection = video ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                : MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        return ContentUris.withAppendedId(collection, id);
    }

    /** Writes a solid picture of the colour as a PNG in the directory. */
    public static File png(File dir, String name, int color, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Chooses the collection from the Uri's path segments. Any Uri on the internal volume gets
        // an empty cursor.
        boolean video = uri.getPathSegments().contains("video");
        boolean internal = uri.getPathSegments().contains("internal");
        MatrixCursor cursor = new MatrixCursor(projection);
        if (internal) return cursor;
        int arg = 0;
        Long bucket = null;
        String mime = null;
        boolean mimeEquals = true;
        // Arguments are used in order: a bucket id first if the selection has one, then a mime
        // type. For example, with bucket_id=? and mime_type!=? and arguments 2 and image/gif, only
        // bucket 2's non-GIF rows are returned.
        if (selection != null && selection.contains("bucket_id=?")) bucket = Long.parseLong(args[arg++]);
        if (selection != null && selection.contains("mime_type!=?")) {
            mime = args[arg];
            mimeEquals = false;
        } else if (selection != null && selection.contains("mime_type=?")) {
            mime = args[arg];
        }
        // Walking the rows backwards returns the newest first.
        for (int i = rows.size() - 1; i >= 0; i--) {
            Object[] row = rows.get(i);
            if ((Boolean) row[6] != video) continue;
            if (bucket != null && !bucket.equals(row[1])) continue;
            // A row is skipped when its mime match disagrees with the wanted sense: equal for =?,
            // not equal for !=?.
            if (mime != null && mime.equals(row[3]) != mimeEquals) continue;
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) values[c] = column(row, projection[c]);
            cursor.addRow(values);
        }
        return cursor;
    }

    /**
     * A projection column not listed here is returned as null.
     */
    private static Object column(Object[] row, String name) {
        switch (name) {
            case "_id": return row[0];
            case "bucket_id": return row[1];
            case "bucket_display_name": return row[2];
            case "mime_type": return row[3];
            case "datetaken": return row[4];
            case "_size": return row[5];
            default: return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // An id that was never added throws IndexOutOfBoundsException.
        File file = files.get((int) ContentUris.parseId(uri) - 1);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return (String) rows.get((int) ContentUris.parseId(uri) - 1)[3];
    }

    /** What the app inserted, newest last. */
    public static final List<ContentValues> inserted = new ArrayList<>();

    /** Makes the row's file, where the app then writes. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        inserted.add(values);
        String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        // The file takes its name from the DISPLAY_NAME the app sent. A second insert with the
        // same name reuses the existing file.
        File file = new File(getContext().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Registered in bucket 9, named Pictures. A video mime type places it under the video
        // collection instead.
        return add(file, mime, 9, "Pictures");
    }

    public static File file(Uri uri) {
        return files.get((int) ContentUris.parseId(uri) - 1);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Only the file is deleted; its row stays, so later queries still list it.
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Updates are ignored, and 0 rows are reported changed.
        return 0;
    }
}
