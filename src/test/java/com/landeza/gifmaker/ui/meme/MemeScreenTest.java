/*
 * Follows the meme path end to end under native graphics, so text drawing and image encoding
 * produce real pixels. A 400x300 dark green PNG is added to the test media provider. The first
 * feature row opens the image gallery, and tapping the picture opens MemeScreen. Two captions are
 * typed and the done button saves a picture that is passed on to ShareScreen. The saved file is
 * decoded and checked for its 4:3 shape, for white caption pixels in its top and bottom quarters,
 * and for an unchanged green centre.
 */
package com.landeza.gifmaker.ui.meme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.gallery.GalleryScreen;
import com.landeza.gifmaker.ui.main.MainScreen;
import com.landeza.gifmaker.ui.share.ShareScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.Gallery;
import testing.Clicks;
import testing.MediaProvider;
import testing.Wait;
import testing.Views;
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPictureFromTheMainScreenIsSavedWithItsCaptionsOnIt() throws Exception {
        MediaProvider.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The dark background keeps white caption pixels apart from the picture itself, and the
        // 400x300 size fixes the 4/3 ratio checked later.
        MediaProvider.add(MediaProvider.png(app.getCacheDir(), "green.png", Color.rgb(0, 60, 0), 400, 300), "image/png", 1, "Camera");

        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        RecyclerView features = Views.layOut(main.findViewById(R.id.item_list), 1080, 300);
        // Position 0 is feature 15, the meme gallery.
        features.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryScreen.class.getName(), intent.getComponent().getClassName());
        GalleryScreen gallery = Gallery.openAlbum(intent, 1);
        Gallery.tap(Gallery.items(gallery), 0);
        Intent meme = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MemeScreen.class.getName(), meme.getComponent().getClassName());

        MemeScreen screen = Robolectric.buildActivity(MemeScreen.class, meme).setup().get();
        // Captions are typed only after the picture has loaded into the meme view.
        Wait.until(() -> ((ImageView) screen.findViewById(R.id.meme_image)).getDrawable() != null);
        ((EditText) screen.findViewById(R.id.firstInput)).setText("WHEN THE BUILD");
        ((EditText) screen.findViewById(R.id.secondInput)).setText("FINALLY PASSES");
        Clicks.click(screen.findViewById(R.id.toolbar_done));
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareScreen.class.getName(), share.getComponent().getClassName());

        Bitmap picture = BitmapFactory.decodeFile(MediaProvider.file(share.getData()).getPath());
        // Only the ratio is checked, with 0.02 tolerance, so the saved picture may be scaled as
        // long as it keeps its 4:3 shape.
        assertEquals(4 / 3f, picture.getWidth() / (float) picture.getHeight(), 0.02f);
        int height = picture.getHeight();
        // More than 20 pure white pixels in the top quarter show the first caption was drawn; the
        // next line checks the bottom quarter for the second caption.
        assertTrue(white(picture, 0, height / 4) > 20);
        assertTrue(white(picture, height * 3 / 4, height) > 20);
        // The exact centre colour shows the captions did not cover the middle and the green was
        // saved unchanged.
        assertEquals(Color.rgb(0, 60, 0), picture.getPixel(picture.getWidth() / 2, height / 2));
    }

    /**
     * Counts pixels exactly equal to opaque white in rows top up to but not including bottom,
     * across the full width; anti-aliased caption edges are not counted.
     */
    private static int white(Bitmap picture, int top, int bottom) {
        int white = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = top; y < bottom; y++) {
                if (picture.getPixel(x, y) == Color.WHITE) white++;
            }
        }
        return white;
    }
}
