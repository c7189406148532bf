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
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.gallery.GalleryScreen;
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
    public void aPickedPictureWithCaptionsIsSavedAndShared() throws Exception {
        MediaProvider.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MediaProvider.add(MediaProvider.png(app.getCacheDir(), "blue.png", Color.BLUE, 300, 300), "image/png", 1, "Camera");

        Intent intent = new Intent(app, GalleryScreen.class).putExtra("fragment_arg_media_type", 2).putExtra("fragment_arg_action", 5);
        GalleryScreen gallery = Gallery.openAlbum(intent, 1);
        Gallery.tap(Gallery.items(gallery), 0);
        Intent meme = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MemeScreen.class.getName(), meme.getComponent().getClassName());

        MemeScreen screen = Robolectric.buildActivity(MemeScreen.class, meme).setup().get();
        ((EditText) screen.findViewById(R.id.firstInput)).setText("TOP");
        ((EditText) screen.findViewById(R.id.secondInput)).setText("BOTTOM");
        View root = screen.getWindow().getDecorView();
        Views.layOut(root, 1080, 1920);
        Clicks.click(screen.findViewById(R.id.toolbar_done));
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareScreen.class.getName(), share.getComponent().getClassName());

        Uri saved = share.getData();
        Bitmap picture = BitmapFactory.decodeFile(MediaProvider.file(saved).getPath());
        int white = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight() / 8; y++) {
                if (picture.getPixel(x, y) == Color.WHITE) white++;
            }
        }
        assertTrue("caption pixels: " + white, white > 20);
    }
}
