/*
 * Drives the gallery screen over three 40x30 pictures, red, green and blue, added to the
 * MediaProvider store in one album. It checks what picking them does to the shared EditState
 * history and to the editor that opens next. openAlbum and pickTwo set up each test: first the
 * picture grid, then two taps whose results show in the strip of picked items. The text2 view is
 * the proceed control. With two or more picks it fills the history and starts EditorScreen; with
 * one it shows a message instead.
 */
package com.landeza.gifmaker.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.editor.EditorScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.export2.FrameSequence;
import app.state.EditState;
import adapter.MediaGridAdapter;
import testing.Gallery;
import testing.Caches;
import testing.Clicks;
import testing.MediaProvider;
import testing.Wait;
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void threeImages() throws Exception {
        Caches.reopen();
        MediaProvider.install();
        // Read permissions for images and video are granted up front so the gallery can list the
        // media without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            MediaProvider.add(MediaProvider.png(app.getCacheDir(), "p" + i + ".png", colors[i], 40, 30), "image/png", 1, "Camera");
        }
        // EditState is a shared singleton, so it is reset to keep one test's frames out of the
        // next one's counts.
        EditState.INSTANCE.reset();
    }

    /** The image gallery, showing the album's pictures. */
    private GalleryScreen openAlbum() {
        Intent intent = new Intent(app, GalleryScreen.class).putExtra("fragment_arg_media_type", 2);
        // 3 matches the number of pictures added in setup.
        return Gallery.openAlbum(intent, 3);
    }

    /** The strip of picked pictures, after picking the first two. */
    private static RecyclerView pickTwo(GalleryScreen screen) {
        Gallery.tap(Gallery.items(screen), 0);
        Gallery.tap(Gallery.items(screen), 1);
        RecyclerView selected = Gallery.selected(screen);
        // The strip fills after the taps rather than at once, so the helper waits for both picks
        // to show.
        Wait.until(() -> selected.getAdapter().getItemCount() == 2);
        return selected;
    }

    @Test
    public void twoPickedImagesBecomeFramesAndTheEditorOpens() {
        GalleryScreen screen = openAlbum();
        pickTwo(screen);

        screen.findViewById(R.id.text2).performClick();
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(EditorScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, EditState.INSTANCE.getHistory().getFrameCount());
        assertNotNull(EditState.INSTANCE.getHistory().getFrame(0).loadBitmap());
    }

    @Test
    public void theEditorShowsAndPlaysThePickedFrames() {
        GalleryScreen screen = openAlbum();
        pickTwo(screen);
        screen.findViewById(R.id.text2).performClick();
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        EditorScreen editor = Robolectric.buildActivity(EditorScreen.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("2 frames", ((TextView) editor.findViewById(R.id.toolbar_title)).getText().toString());

        FrameSequence frames = EditState.INSTANCE.getHistory();
        TextView played = editor.findViewById(R.id.txt_played_time);
        String start = played.getText().toString();
        assertEquals(0, frames.getCurrentIndex());
        Clicks.click(editor.findViewById(R.id.btn_play));
        // Each poll advances the main looper clock by 10 ms so the playback timer can fire.
        // Polling stops once the second frame is current, and by then the shown time must have
        // moved from its start.
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return frames.getCurrentIndex() == 1;
        });
        assertNotEquals(start, played.getText().toString());
    }

    @Test
    public void oneImageIsNotEnough() {
        GalleryScreen screen = openAlbum();
        Gallery.tap(Gallery.items(screen), 2);
        screen.findViewById(R.id.text2).performClick();
        Wait.until(() -> Wait.text(screen.getWindow().getDecorView(), "Pick at least 2") != null);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void draggingInTheStripReordersTheFrames() {
        GalleryScreen screen = openAlbum();
        RecyclerView selected = pickTwo(screen);
        ((MediaGridAdapter<?>) selected.getAdapter()).onItemMove(0, 1);

        screen.findViewById(R.id.text2).performClick();
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Pixel (20, 15) is the centre of a 40x30 frame. Dividing a channel by 128 gives 1 for
        // values of at least 128 and 0 below, so the checks ask for a green pixel with room for
        // small colour changes.
        int first = EditState.INSTANCE.getHistory().getFrame(0).loadBitmap().getPixel(20, 15);
        assertEquals(0, Color.red(first) / 128);
        assertEquals(1, Color.green(first) / 128);
    }

    @Test
    public void aTapInTheStripRemovesThePicture() {
        GalleryScreen screen = openAlbum();
        RecyclerView selected = pickTwo(screen);
        // A tap on a picked item in the strip removes it, so one of the two remains.
        Gallery.tap(selected, 0);
        Wait.until(() -> selected.getAdapter().getItemCount() == 1);
    }
}
