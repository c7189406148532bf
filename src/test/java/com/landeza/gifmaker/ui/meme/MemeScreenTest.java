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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.gallery.GalleryScreen;
import com.landeza.gifmaker.ui.share.ShareScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import gallery2.AlbumFragment;
import gallery2.MediaPickerFragment;
import testing.Clicks;
import testing.MediaProvider;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static RecyclerView page(GalleryScreen screen, Class<?> type, int id) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                RecyclerView list = fragment.getView().findViewById(id);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1500);
                return list;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void aPickedPictureWithCaptionsIsSavedAndShared() throws Exception {
        MediaProvider.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MediaProvider.add(MediaProvider.png(app.getCacheDir(), "blue.png", Color.BLUE, 300, 300), "image/png", 1, "Camera");

        Intent intent = new Intent(app, GalleryScreen.class).putExtra("fragment_arg_media_type", 2).putExtra("fragment_arg_action", 5);
        GalleryScreen gallery = Robolectric.buildActivity(GalleryScreen.class, intent).setup().get();
        Wait.until(() -> page(gallery, AlbumFragment.class, R.id.recyclerView).getAdapter().getItemCount() == 1);
        page(gallery, AlbumFragment.class, R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        Wait.until(() -> page(gallery, MediaPickerFragment.class, R.id.row_list).getAdapter().getItemCount() == 1);
        page(gallery, MediaPickerFragment.class, R.id.row_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent meme = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MemeScreen.class.getName(), meme.getComponent().getClassName());

        MemeScreen screen = Robolectric.buildActivity(MemeScreen.class, meme).setup().get();
        ((EditText) screen.findViewById(R.id.firstInput)).setText("TOP");
        ((EditText) screen.findViewById(R.id.secondInput)).setText("BOTTOM");
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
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
