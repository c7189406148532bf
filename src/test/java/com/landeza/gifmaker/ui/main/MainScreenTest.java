/*
 * Robolectric tests for the launch path and the main screen: splash to main, the six cards, the
 * feature row, and the screen or dialog each control opens. openMain builds MainScreen and
 * discards the intent it starts during setup. featureIds reads the row's ids in adapter order.
 * clickFeature finds a row by feature id rather than by position, because paid users get a
 * different list. started checks the next intent's target and then builds that activity, so a
 * crash while the screen opens also fails the test.
 */
package com.landeza.gifmaker.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.gallery.GalleryScreen;
import com.landeza.gifmaker.ui.languages.LanguagesScreen;
import com.landeza.gifmaker.ui.recorder.ScreenRecordScreen;
import com.landeza.gifmaker.ui.setting.SettingScreen;
import com.landeza.gifmaker.ui.splash.SplashScreen;
import com.landeza.gifmaker.ui.tenor.TenorScreen;
import com.landeza.gifmaker.ui.trim.TrimScreen;
import com.telriro.premiumhelper.PremiumHelper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import adapter.EffectAdapter;
import app.feature.FeatureItem;
import app.state.EditState;
import app.util.MediaConfig;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The main screen, past its request for the media permissions. */
    private MainScreen openMain() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Without this, the permission request started during setup would be the first intent that
        // started() reads.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static List<Integer> featureIds(MainScreen main) {
        RecyclerView list = main.findViewById(R.id.item_list);
        EffectAdapter<?> adapter = (EffectAdapter<?>) list.getAdapter();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) ids.add(((FeatureItem) adapter.getItem(i)).getFeatureId());
        return ids;
    }

    private static void clickFeature(MainScreen main, int featureId) {
        RecyclerView list = main.findViewById(R.id.item_list);
        Views.layOut(list, 1080, 300);
        // The list is laid out first so the row has a view holder. An id that is not in the list
        // gives index -1, and no holder is found.
        list.findViewHolderForAdapterPosition(featureIds(main).indexOf(featureId)).itemView.performClick();
        // Work posted by the click, such as starting an activity or showing a dialog, runs only
        // when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the screen started, after checking that its screen opens. */
    private Intent started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume; the decor view check only
        // confirms that the window was built.
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(expected, next).setup();
        assertNotNull(opened.get().getWindow().getDecorView());
        return next;
    }

    @Test
    public void appStartsFromTheLauncherToTheMainScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // The splash moves on after a delay. Advancing the looper 4 seconds lets it start
        // MainScreen and finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainScreen.class.getName(), next.getComponent().getClassName());

        // the start steps ran
        assertEquals(EditState.Mode.CREATE_NEW, EditState.INSTANCE.getMode());
        assertTrue(PremiumHelper.get().o0().getShown());
        // Startup has created the app's hidden media directory.
        assertTrue(new File(MediaConfig.hiddenAppDir).isDirectory());

        MainScreen main = Robolectric.buildActivity(MainScreen.class, next).setup().get();
        for (int card : new int[]{R.id.firstCard, R.id.secondCard, R.id.thirdCard, R.id.fourthCard, R.id.fifthCard, R.id.sixthCard}) {
            assertEquals(View.VISIBLE, main.findViewById(card).getVisibility());
        }
        // Free users see features 15, 10, 7, 9 and 14 in this order;
        // paidUsersGetLanguagesInsteadOfThePaywall shows 18 taking 14's place.
        assertEquals(List.of(15, 10, 7, 9, 14), featureIds(main));
        // Feature 7 starts selected: the main colour is behind its icon alone.
        RecyclerView list = Views.layOut((RecyclerView) main.findViewById(R.id.item_list), 1080, 300);
        for (int i = 0; i < 5; i++) {
            View icon = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imageView1);
            int colour = ((ColorDrawable) icon.getBackground()).getColor();
            // Index 2 holds feature 7, so only that icon has the main colour behind it; every
            // other icon's background colour is 0.
            assertEquals(i == 2 ? main.getColor(R.color.main_colors) : 0, colour);
        }
    }

    @Test
    public void cardsOpenTheGalleriesAndTheWebScreen() {
        MainScreen main = openMain();
        // Pairs of card id and the media type the gallery receives: first card 2, second 1, sixth
        // 3. The third card (recorder) and fourth card (camera) have their own tests.
        int[][] galleries = {{R.id.firstCard, 2}, {R.id.secondCard, 1}, {R.id.sixthCard, 3}};
        for (int[] card : galleries) {
            main.findViewById(card[0]).performClick();
            Intent intent = started(main, GalleryScreen.class);
            assertEquals(card[1], intent.getIntExtra("fragment_arg_media_type", 0));
        }
        main.findViewById(R.id.fifthCard).performClick();
        started(main, TenorScreen.class);
    }

    @Test
    public void cameraCardCapturesAVideoAndOpensTheTrimScreen() {
        // Camera permission is granted, so the card starts the capture intent directly instead of
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainScreen main = openMain();
        main.findViewById(R.id.fourthCard).performClick();
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());

        shadowOf(main).receiveResult(capture, Activity.RESULT_CANCELED, null);
        // A cancelled capture starts no further screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.fourthCard).performClick();
        capture = shadowOf(main).getNextStartedActivity();
        Uri video = Uri.parse("content://media/external/video/media/7");
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(video));
        // The video URI from the capture result becomes TrimScreen's data.
        assertEquals(video, started(main, TrimScreen.class).getData());
    }

    @Test
    public void recorderCardOpensTheRecorderOnceNotificationsAreAllowed() {
        // With notification permission granted, the recorder opens at once and the main screen
        // finishes.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainScreen main = openMain();
        main.findViewById(R.id.thirdCard).performClick();
        started(main, ScreenRecordScreen.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutNotificationPermissionTheRecorderWaitsForIt() {
        // Only the media permissions are granted, so the recorder card's click becomes a
        // notification permission request and nothing else.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MainScreen main = openMain();
        main.findViewById(R.id.thirdCard).performClick();
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void featuresOpenSettingsTheMemeGalleryAndTheOffers() {
        MainScreen main = openMain();
        clickFeature(main, 7);
        started(main, SettingScreen.class);

        clickFeature(main, 15);
        Intent gallery = started(main, GalleryScreen.class);
        assertEquals(2, gallery.getIntExtra("fragment_arg_media_type", 0));
        // Feature 15 opens the image gallery with action 5; MemeScreenTest follows this path into
        // MemeScreen.
        assertEquals(5, gallery.getIntExtra("fragment_arg_action", 0));

        for (int offer : new int[]{9, 10, 14}) {
            // A fresh dialog is shown for each of features 9, 10 and 14, so the test compares the
            // latest dialog before and after each click.
            Dialog before = ShadowDialog.getLatestDialog();
            clickFeature(main, offer);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue("feature " + offer, shown != before && shown.isShowing());
        }
        assertEquals(false, PremiumHelper.get().p0());
    }

    @Test
    public void paidUsersGetLanguagesInsteadOfThePaywall() {
        // The paid flag is set before the screen is built, because the feature list is read when
        // the screen is created.
        PremiumHelper.get().setPaidForTest(true);
        MainScreen main = openMain();
        assertEquals(List.of(15, 10, 7, 9, 18), featureIds(main));
        clickFeature(main, 18);
        started(main, LanguagesScreen.class);
    }
}
