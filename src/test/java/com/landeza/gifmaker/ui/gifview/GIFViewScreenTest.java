/*
 * Builds a three-frame GIF in the test media provider and drives it through the gallery, the GIF
 * viewer, the editor and the image viewer under Robolectric. The @Before method writes the GIF and
 * resets the shared EditState. Each test reads the intent the previous screen started and builds
 * the next activity from it, so the screens run in the same order as in the app. EditState is a
 * process-wide singleton that carries frames from the viewer and gallery into the editor, which is
 * why it is reset before each test and again after the add-mode test. Pixel checks go through
 * close(), which allows a small difference per channel.
 */
package com.landeza.gifmaker.ui.gifview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.editor.EditorScreen;
import com.landeza.gifmaker.ui.gallery.GalleryScreen;
import com.landeza.gifmaker.ui.imageviewer.ImageViewerScreen;
import com.landeza.gifmaker.ui.main.MainScreen;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.cache.CacheManager;
import app.state.EditState;
import testing.Gallery;
import testing.Caches;
import testing.MediaProvider;
import testing.Views;
import testing.Wait;
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GIFViewScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Colours are 0xRRGGBB with no alpha byte; frame i is filled with colors[i], and close() reads
     * only the low 24 bits, so the missing alpha never affects a comparison.
     */
    private final int[] colors = {0xFF0000, 0x00FF00, 0x0000FF};

    /** A 30x20 GIF of a red, a green and a blue frame in the media store. */
    @Before
    public void threeFrameGif() throws Exception {
        Caches.reopen();
        // The provider has to be installed before MediaProvider.add registers the GIF further
        // down.
        MediaProvider.install();
        // Grants the media read permissions up front, so the gallery queries media instead of
        // stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File file = new File(app.getCacheDir(), "rgb.gif");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The logical screen is 30x20, matching the "Size: 30x20" that the info sheet is
            // expected to show; the last argument is the encoder's loop count.
            GifEncoder encoder = new GifEncoder(out, 30, 20, 0);
            for (int color : colors) {
                // One frame is 30*20 = 600 pixels, all set to one colour; addImage is given width
                // 30, so the 600 pixels form 20 rows.
                int[] pixels = new int[30 * 20];
                java.util.Arrays.fill(pixels, color);
                encoder.addImage(pixels, 30, new ImageOptions().setDelay(100, TimeUnit.MILLISECONDS));
            }
            encoder.finishEncoding();
        }
        // Registers the GIF with media type 3 in album "GIFs"; tapTheGif opens the gallery with
        // the same type 3, so that album lists this one file.
        MediaProvider.add(file, "image/gif", 3, "GIFs");
        // Clears frames and mode left over from earlier tests, so frame counts start at zero and
        // the default mode applies.
        EditState.INSTANCE.reset();
    }

    /** The GIF gallery, its one GIF tapped. */
    private GalleryScreen tapTheGif() {
        Intent intent = new Intent(app, GalleryScreen.class).putExtra("fragment_arg_media_type", 3);
        GalleryScreen gallery = Gallery.openAlbum(intent, 1);
        // The tap on item 0 (the only GIF) depends on EditState's mode: the default mode starts
        // the GIF viewer, while ADD_MORE_FRAME appends the frames and finishes the gallery.
        Gallery.tap(Gallery.items(gallery), 0);
        return gallery;
    }

    /**
     * Taps a row of the viewer's action list. The tests use position 0 (edit, which opens
     * EditorScreen), 2 (the "info" sheet) and 4 (save as pictures, which opens ImageViewerScreen).
     */
    private static void action(GIFViewScreen screen, int position) {
        Gallery.tap(screen.findViewById(R.id.recyclerView), position);
    }

    @Test
    public void theViewerShowsTheGifsDetailsAndEditGivesTheEditorItsFrames() {
        Intent view = shadowOf(tapTheGif()).getNextStartedActivity();
        assertEquals(GIFViewScreen.class.getName(), view.getComponent().getClassName());
        GIFViewScreen screen = Robolectric.buildActivity(GIFViewScreen.class, view).setup().get();
        // The GIF is loaded after setup, so the test waits for the view's drawable before acting
        // on a GIF that may not be decoded yet.
        Wait.until(() -> ((pl.droidsonroids.gif.GifImageView) screen.findViewById(R.id.gifView)).getDrawable() != null);

        action(screen, 2);
        // The info sheet is a DialogFragment added under tag "info"; requireView is only called
        // once the fragment exists.
        Wait.until(() -> screen.getSupportFragmentManager().findFragmentByTag("info") != null);
        View sheet = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("info")).requireView();
        // Three frames and 30x20 are exactly what the @Before method encoded.
        assertEquals("Frames: 3", ((TextView) sheet.findViewById(R.id.second_text)).getText().toString());
        assertEquals("Size: 30x20", ((TextView) sheet.findViewById(R.id.fourth_text)).getText().toString());

        action(screen, 0);
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(EditorScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Editing copies the GIF's frames into the shared history in their original order, so
        // frame i's centre pixel (15, 10) must match colors[i].
        assertEquals(3, EditState.INSTANCE.getHistory().getFrameCount());
        for (int i = 0; i < 3; i++) {
            Bitmap frame = EditState.INSTANCE.getHistory().getFrame(i).loadBitmap();
            assertTrue("frame " + i, close(frame.getPixel(15, 10), colors[i]));
        }
    }

    @Test
    public void inAddModeTheGifsFramesAreAppended() {
        // ADD_MORE_FRAME is set before the gallery opens, so tapping the GIF appends its frames
        // instead of opening the viewer.
        EditState.INSTANCE.setMode(EditState.Mode.ADD_MORE_FRAME);
        for (int i = 0; i < 2; i++) {
            Bitmap frame = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
            // Each blank 30x20 frame is cached under "old0" or "old1", and the history holds the
            // key that refers to it.
            CacheManager.INSTANCE.put("old" + i, frame);
            EditState.INSTANCE.getHistory().addFrame(new app.export2.BitmapKey("old" + i));
        }
        // Counted after the two adds, so before is 2 and the expected total is 2 + 3 = 5.
        int before = EditState.INSTANCE.getHistory().getFrameCount();
        GalleryScreen gallery = tapTheGif();
        // In add mode the gallery finishes itself with RESULT_OK and starts no viewer.
        Wait.until(gallery::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(before + 3, EditState.INSTANCE.getHistory().getFrameCount());
        // Puts the singleton back in its default mode, so add mode does not carry over into other
        // tests.
        EditState.INSTANCE.reset();
    }

    @Test
    public void toPicturesSavesTheFramesWhichTheViewerShowsDeletesAndShares() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Drops the intents MainScreen started during setup, so the next intent read is the one
        // started by the sixth card.
        shadowOf(main).clearNextStartedActivities();
        // The sixth card opens the gallery with media type 3, the same GIF album that tapTheGif
        // opens directly.
        main.findViewById(R.id.sixthCard).performClick();
        GalleryScreen gallery = Gallery.openAlbum(shadowOf(main).getNextStartedActivity(), 1);
        Gallery.tap(Gallery.items(gallery), 0);
        GIFViewScreen screen = Robolectric.buildActivity(GIFViewScreen.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        Wait.until(() -> ((pl.droidsonroids.gif.GifImageView) screen.findViewById(R.id.gifView)).getDrawable() != null);

        // Position 4 writes every frame as its own picture and opens them in ImageViewerScreen,
        // with their URIs in the "images" extra.
        action(screen, 4);
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageViewerScreen.class.getName(), opened.getComponent().getClassName());
        ArrayList<Uri> pictures = opened.getParcelableArrayListExtra("images");
        assertEquals(3, pictures.size());
        for (int i = 0; i < 3; i++) {
            // MediaProvider.file maps a content URI back to the file on disk, so each saved
            // picture can be decoded and its centre pixel compared with the frame's colour.
            Bitmap picture = BitmapFactory.decodeFile(MediaProvider.file(pictures.get(i)).getPath());
            assertTrue("picture " + i, close(picture.getPixel(15, 10), colors[i]));
        }

        ImageViewerScreen viewer = Robolectric.buildActivity(ImageViewerScreen.class, opened).setup().get();
        RecyclerView list = viewer.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        Gallery.tap(list, 1);
        ImageView shown = viewer.findViewById(R.id.icon_view);
        // Lays out the viewer at phone size before waiting, so the shown image is measured and can
        // receive its bitmap.
        Views.layOut(viewer.getWindow().getDecorView(), 1080, 1920);
        Wait.until(() -> shown.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The centre is read from the bitmap's own width and height, because the shown bitmap need
        // not be 30x20; picture 1 is green.
        assertTrue(close(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2), colors[1]));

        viewer.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share starts a chooser that wraps the send intent; its stream must be the picture on
        // display, index 1.
        assertEquals(pictures.get(1), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The menu button deletes the picture on display: file 1 disappears, file 0 stays, and the
        // list shrinks from 3 to 2.
        viewer.findViewById(R.id.menu_button).performClick();
        assertTrue(!MediaProvider.file(pictures.get(1)).exists());
        assertTrue(MediaProvider.file(pictures.get(0)).exists());
        assertEquals(2, list.getAdapter().getItemCount());

        // With no pictures to show, delete closes the viewer.
        ImageViewerScreen empty = Robolectric.buildActivity(ImageViewerScreen.class).setup().get();
        empty.findViewById(R.id.menu_button).performClick();
        assertTrue(empty.isFinishing());
    }

    /**
     * Checks that every channel is within 40 of expected, which is read as 0xRRGGBB. Example:
     * pixel 0xFF10EF05 against 0x00FF00 gives red |16-0|, green |239-255| = 16 and blue 5, all
     * under 40, so the result is true. Alpha is never compared.
     */
    private static boolean close(int pixel, int expected) {
        return Math.abs(Color.red(pixel) - (expected >> 16 & 0xFF)) < 40
                && Math.abs(Color.green(pixel) - (expected >> 8 & 0xFF)) < 40
                && Math.abs(Color.blue(pixel) - (expected & 0xFF)) < 40;
    }
}
