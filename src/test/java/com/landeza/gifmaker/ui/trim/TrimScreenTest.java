/*
 * Robolectric tests for the video trim screen, using a fake three-second video. The setup
 * registers an empty file with MediaProvider and feeds its duration, size and frames to
 * ShadowMediaMetadataRetriever, keyed by the file's Uri. One test picks the video in the gallery,
 * trims it to a range and checks which frames reach the editor through EditState. The other checks
 * the messages the trim dialog shows for ranges it refuses. Native graphics mode is used because
 * the first test reads real pixel colours back from the frames the app made.
 */
package com.landeza.gifmaker.ui.trim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.editor.EditorScreen;
import com.landeza.gifmaker.ui.gallery.GalleryScreen;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.state.EditState;
import testing.Gallery;
import testing.Clicks;
import testing.Caches;
import testing.MediaProvider;
import testing.Wait;
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrimScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The content Uri that MediaProvider.add gave the clip; the gallery's recorded intent must
     * carry this same Uri.
     */
    private Uri video;

    /** A three second video, red in its first second, with frames 66 ms apart from 1 s on. */
    @Before
    public void video() throws Exception {
        // The cache is reopened and MediaProvider reset before the clip is added, so the clip gets
        // id 1 and is the only row.
        Caches.reopen();
        MediaProvider.install();
        // Both read permissions are granted so the gallery may query images and videos.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File file = new File(app.getCacheDir(), "clip.mp4");
        // The file stays empty; only the metadata and frames registered below describe the video.
        file.createNewFile();
        video = MediaProvider.add(file, "video/mp4", 2, "Movies");
        // The shadow matches metadata and frames by this data source. It is built from the same
        // Uri the app will open.
        DataSource source = DataSource.toDataSource(app, video);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        // Timestamps in milliseconds: two red frames before 1 s, then green ones. The shadow keys
        // frames in microseconds, hence ms * 1000L.
        for (int ms : new int[]{0, 500, 1000, 1066, 1132, 1198, 1264, 1330, 1396, 1462, 1528, 1594, 1660, 1726, 1792, 1858, 1924, 1990, 2500}) {
            Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            frame.eraseColor(ms < 1000 ? Color.RED : Color.GREEN);
            ShadowMediaMetadataRetriever.addFrame(source, ms * 1000L, frame);
        }
        EditState.INSTANCE.reset();
    }

    /** Types the range into the custom trim dialog and confirms it. */
    private static void enterRange(TrimScreen screen, String... fields) {
        Clicks.click(screen.findViewById(R.id.custom_trim_container));
        // The idle pass lets the dialog fragment, tagged trim, be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("trim"))
                .requireDialog().findViewById(R.id.first_input).getRootView();
        int[] ids = {R.id.first_input, R.id.second_input, R.id.third_input, R.id.fourth_input, R.id.fifth_input, R.id.sixth_input};
        for (int i = 0; i < ids.length; i++) ((EditText) dialog.findViewById(ids[i])).setText(fields[i]);
        dialog.findViewById(R.id.confirm_button).performClick();
        // The idle pass lets the confirm's result, a toast or the chosen range, take effect before
        // the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedVideoTrimmedToOneSecondGivesTheEditorThatSecondsFrames() {
        Intent intent = new Intent(app, GalleryScreen.class).putExtra("fragment_arg_media_type", 1);
        // Exactly one album holding exactly one item is expected: the clip added in setup.
        GalleryScreen gallery = Gallery.openAlbum(intent, 1);
        Gallery.tap(Gallery.items(gallery), 0);
        Intent trim = shadowOf(gallery).getNextStartedActivity();
        assertEquals(video, trim.getData());

        TrimScreen screen = Robolectric.buildActivity(TrimScreen.class, trim).setup().get();
        // Trims from 1 s to 2 s, which lies wholly in the green part of the clip.
        enterRange(screen, "00", "01", "000", "00", "02", "000");
        Clicks.click(screen.findViewById(R.id.save_button));
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(EditorScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The 1 s to 2 s range must give 15 frames. A green centre pixel, with some tolerance for
        // colour loss, shows that no red frame from the first second got in.
        assertEquals(15, EditState.INSTANCE.getHistory().getFrameCount());
        Bitmap first = EditState.INSTANCE.getHistory().getFrame(0).loadBitmap();
        int pixel = first.getPixel(first.getWidth() / 2, first.getHeight() / 2);
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 50);
    }

    @Test
    public void theDialogRefusesAnEndBeforeTheStart() {
        // Opens the trim screen directly with the clip as data, without going through the gallery.
        TrimScreen screen = Robolectric.buildActivity(TrimScreen.class, new Intent(app, TrimScreen.class).setData(video)).setup().get();
        enterRange(screen, "00", "02", "000", "00", "01", "000");
        assertEquals("The start must come before the end", ShadowToast.getTextOfLatestToast());
        // An end at 9 s lies past the 3000 ms duration set in setup.
        enterRange(screen, "00", "01", "000", "00", "09", "000");
        assertEquals("The end is past the end of the video", ShadowToast.getTextOfLatestToast());
    }
}
