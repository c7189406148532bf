/*
 * Changes each setting the way the settings screen does and checks where the new value takes
 * effect. Max frames limits picks in the gallery, the file name format names the next output file,
 * notifications can be switched off, the default frame rate reaches new frame histories, and the
 * folder list stores the save directory. The @Before method registers four small pictures and
 * resets EditState. settings() builds SettingScreen and returns its fragment, so each test starts
 * from a freshly created screen.
 */
package com.landeza.gifmaker.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.gallery.GalleryScreen;
import com.landeza.gifmaker.ui.setting.activity.FolderListScreen;
import com.landeza.gifmaker.ui.setting.external.AFpsPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import album.MediaItem;
import app.export.GifExporter;
import app.state.EditState;
import app.util2.MediaUtils;
import prefs.AppPrefs;
import settings.SettingsFragment;
import testing.Gallery;
import testing.Clicks;
import testing.Caches;
import testing.MediaProvider;
import testing.Wait;
import testing.Views;
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Uri> pictures = new ArrayList<>();

    @Before
    public void fourPictures() throws Exception {
        Caches.reopen();
        MediaProvider.install();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        for (int i = 0; i < 4; i++) {
            // Red levels 0, 60, 120 and 180 make the four 20x20 pictures distinct. Each goes into
            // album "Camera" with media type 1.
            pictures.add(MediaProvider.add(MediaProvider.png(app.getCacheDir(), "s" + i + ".png", Color.rgb(60 * i, 0, 0), 20, 20),
                    "image/png", 1, "Camera"));
        }
        EditState.INSTANCE.reset();
    }

    private SettingsFragment settings() {
        SettingScreen screen = Robolectric.buildActivity(SettingScreen.class).setup().get();
        return (SettingsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    @Test
    public void maxFramesLimitsThePicksInTheGallery() {
        Preference maxFrames = settings().findPreference("key_max_frames");
        // callChangeListener returns whether the new value is accepted; "3" is accepted.
        assertTrue(maxFrames.callChangeListener("3"));
        maxFrames.callChangeListener("1");
        // The result of "1" is not checked, but the stored value staying at 3 shows that "1" was
        // not saved; 150 is only the fallback used if no value is stored.
        assertEquals(3, AppPrefs.INSTANCE.getInt("key_max_frames", 150));

        Intent intent = new Intent(app, GalleryScreen.class).putExtra("fragment_arg_media_type", 2);
        GalleryScreen gallery = Gallery.openAlbum(intent, 4);
        // Tapping all four pictures with a limit of 3 makes the fourth tap show a toast and leaves
        // three picks.
        for (int i = 0; i < 4; i++) Gallery.tap(Gallery.items(gallery), i);
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("You can pick at most 3 frames", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Gallery.selected(gallery).getAdapter().getItemCount());
    }

    @Test
    public void fileNameFormatNamesTheNextExport() {
        assertTrue(settings().findPreference("key_file_name_format").callChangeListener("yyyyMMdd_HHmmss"));
        MediaUtils.createOutputFile("gif");
        ContentValues values = MediaProvider.inserted.get(MediaProvider.inserted.size() - 1);
        // "yyyyMMdd_HHmmss" yields 8 digits, an underscore and 6 digits. The test reads the name
        // from the newest ContentValues inserted into the provider, which is expected to look like
        // GIF-20240101_120000.gif.
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("GIF-\\d{8}_\\d{6}\\.gif"));
    }

    @Test
    public void notificationsCanBeSwitchedOff() {
        // Notifications are on with fresh preferences.
        assertTrue(AppPrefs.INSTANCE.isNotificationEnabled());
        settings().findPreference("key_notification").callChangeListener(false);
        assertFalse(AppPrefs.INSTANCE.isNotificationEnabled());
    }

    @Test
    public void defaultFrameRateStepsAndNewFramesTakeIt() {
        SettingsFragment fragment = settings();
        RecyclerView rows = fragment.getListView();
        Views.layOut(rows, 1080, 2400);
        View plus = null;
        // Scans the laid-out rows for the first one with an increase button; the 2400-pixel height
        // lets the frame rate row be laid out.
        for (int i = 0; plus == null && i < rows.getChildCount(); i++) plus = rows.getChildAt(i).findViewById(R.id.fps_increase_button);
        plus.performClick();
        // One step up from the default of 15 gives 16.
        assertEquals(16, AppPrefs.INSTANCE.getDefaultFps());
        // Bound again to another row view, the row steps and shows the value there.
        View other = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_fps_preference, rows, false);
        ((AFpsPreference) fragment.findPreference("key_default_fps")).onBindViewHolder(PreferenceViewHolder.createInstanceForTests(other));
        other.findViewById(R.id.fps_discrease_button).performClick();
        // One step down on the second view returns the value to 15, and that view's text shows the
        // new value.
        assertEquals(15, AppPrefs.INSTANCE.getDefaultFps());
        assertEquals("15", ((TextView) other.findViewById(R.id.value_text)).getText().toString());

        List<MediaItem> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) items.add(new MediaItem(i, 2, pictures.get(i), 0));
        new GifExporter(items).start();
        // A history built by the exporter takes the default frame rate, 15, from preferences.
        assertEquals(15, EditState.INSTANCE.getHistory().getFrameRate());
    }

    @Test
    public void folderListSavesTheChosenFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "GIFs");
        // mkdirs returns true only if the folder was created here, so the folder list shows it as
        // its first and only row.
        assertTrue(folder.mkdirs());
        FolderListScreen screen = Robolectric.buildActivity(FolderListScreen.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_folder);
        Views.layOut(rows, 1080, 2400);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Clicks.click(screen.findViewById(R.id.toolbar_done));
        // The folder's absolute path is stored as the save directory, and the screen closes with
        // RESULT_OK.
        assertEquals(folder.getAbsolutePath(), AppPrefs.INSTANCE.getString("key_save_directory", ""));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
