/*
 * Robolectric tests for the Tenor browsing screens, run against a local GifApiServer. They cover
 * the trending list and its next page, searching on the screen the dot opens, category tabs, and
 * the detail screen's save and edit actions. The server is started once for the whole class and
 * its base URL is put into the system property before any activity is built. Robolectric records
 * started activities instead of running them, so each test takes the recorded intent and builds
 * the next screen itself. Results arrive from background work, so every check waits with
 * Wait.until rather than asserting at once.
 */
package com.landeza.gifmaker.ui.tenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.model.tenor.TenorMediaCollection;
import com.landeza.gifmaker.ui.editor.EditorScreen;
import com.landeza.gifmaker.ui.share.ShareScreen;
import com.landeza.gifmaker.ui.tenordetail.TenorDetailScreen;
import com.landeza.gifmaker.ui.tenorsearch.TenorSearchScreen;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import adapter.EffectAdapter;
import app.state.EditState;
import server.GifApiServer;
import testing.Caches;
import testing.MediaProvider;
import testing.Wait;
import testing.Views;
@RunWith(RobolectricTestRunner.class)
public class TenorScreenTest {
    private static GifApiServer server;

    /** The app's client reads the host when the app starts, so the server comes first. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new GifApiServer();
        System.setProperty("pellevex.base_url", server.baseUrl());
    }

    /**
     * After the last test, the server is stopped and the property is pointed away from it, so that
     * a later test class does not reach the stopped port.
     */
    @AfterClass
    public static void stopServer() {
        server.stop();
        System.setProperty("pellevex.base_url", "http://127.0.0.1:9/");
    }

    /**
     * RecyclerView creates view holders only during layout, so without this
     * findViewHolderForAdapterPosition returns null. Lays the list out at 1080x1920 and returns
     * it.
     */
    private static RecyclerView laidOut(TenorScreen screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Views.layOut(list, 1080, 1920);
        return list;
    }

    @Test
    public void trendingFirstThenTheNextPageOnScrolling() {
        TenorScreen screen = Robolectric.buildActivity(TenorScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first page is expected to hold 50 items. After scrolling far past the end, 60 items
        // are expected, so the next page adds 10.
        Wait.until(() -> list.getAdapter().getItemCount() == 50);
        laidOut(screen).scrollBy(0, 100_000);
        Wait.until(() -> list.getAdapter().getItemCount() == 60);
    }

    @Test
    public void searchingCatListsOnlyCatGifs() {
        TenorScreen screen = Robolectric.buildActivity(TenorScreen.class).setup().get();
        // The dot's click only records an intent; getNextStartedActivity takes it so the search
        // screen can be built from it.
        screen.findViewById(R.id.dot).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        TenorSearchScreen search = Robolectric.buildActivity(TenorSearchScreen.class, open).setup().get();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("cat", true);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 12);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("", true);
        // One idle pass lets any reaction to the empty submit run before the count is read. An
        // empty query must leave the 12 cat results in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());
        // A search that finds nothing leaves no cat listed.
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("zebra", true);
        Wait.until(() -> list.getAdapter().getItemCount() == 0);
    }

    /**
     * Opens the detail screen for the fourth trending item. The recorded intent must carry that
     * item's URL, ending in /media/3.gif, as EXTRA_GIF_URL.
     */
    private TenorDetailScreen detail() {
        TenorScreen screen = Robolectric.buildActivity(TenorScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 50);
        laidOut(screen).findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertTrue(open.getStringExtra("EXTRA_GIF_URL").endsWith("/media/3.gif"));
        return Robolectric.buildActivity(TenorDetailScreen.class, open).setup().get();
    }

    /**
     * Lays out the detail screen's action strip so its holders exist, then taps the action at the
     * position. The tests use 0 to save and 1 to edit.
     */
    private static void action(TenorDetailScreen screen, int position) {
        RecyclerView actions = screen.findViewById(R.id.playerRecyclerView);
        Views.layOut(actions, 1080, 300);
        actions.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void saveDownloadsTheGifIntoTheMediaStoreAndSharesIt() throws Exception {
        // The provider is reset and registered before the screen exists, so the app's MediaStore
        // insert lands in it.
        MediaProvider.install();
        TenorDetailScreen screen = detail();
        action(screen, 0);
        // peekNextStartedActivity only looks, so the intent is still there for
        // getNextStartedActivity to take on the next line.
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareScreen.class.getName(), share.getComponent().getClassName());
        // The share intent's Uri is the one MediaProvider.insert returned, so file maps it back to
        // the file the app wrote. Every GIF file starts with the six ASCII bytes GIF89a or GIF87a.
        byte[] saved = Files.readAllBytes(MediaProvider.file(share.getData()).toPath());
        assertEquals("GIF89a", new String(saved, 0, 6, StandardCharsets.US_ASCII));
    }

    @Test
    public void aFailedDownloadSaysSoOnceForEachTry() {
        // Builds the detail screen directly from an intent, skipping the list, with a media path
        // the test expects the download to fail on.
        Intent open = new Intent().putExtra("EXTRA_GIF_URL", server.baseUrl() + "media/none.gif")
                .putExtra("EXTRA_PREVIEW_URL", server.baseUrl() + "media/none.gif");
        TenorDetailScreen screen = Robolectric.buildActivity(TenorDetailScreen.class, open).setup().get();
        // Each try must add exactly one toast: the wait stops at the expected count, and the
        // equality check then fails if a try showed two.
        for (int tries = 1; tries <= 2; tries++) {
            action(screen, 0);
            // Copied into an effectively final local because the lambda cannot capture the loop
            // variable.
            int shown = tries;
            Wait.until(() -> ShadowToast.shownToastCount() >= shown);
            assertEquals(tries, ShadowToast.shownToastCount());
        }
        assertEquals("The GIF could not be downloaded", ShadowToast.getTextOfLatestToast());
        // After a failed download, the progress bar must end up hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void editTurnsTheGifIntoTheEditorsFrames() throws Exception {
        // The editor's frames go through CacheManager and the EditState singleton, so the cache is
        // reopened and history left by earlier tests is cleared first.
        Caches.reopen();
        EditState.INSTANCE.reset();
        TenorDetailScreen screen = detail();
        action(screen, 1);
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(EditorScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Editing the fourth GIF is expected to give the editor a history of 2 frames.
        assertEquals(2, EditState.INSTANCE.getHistory().getFrameCount());
    }

    @Test
    public void aCategoryTabListsOnlyItsGifs() {
        TenorScreen screen = Robolectric.buildActivity(TenorScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 50);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Selecting tab 1, labelled cat, must narrow the list from 50 to 12 items. Each item is
        // checked to be a TenorMediaCollection whose GIF URL has /media/ in it.
        tabs.getTabAt(1).select();
        assertEquals("cat", tabs.getTabAt(1).getText().toString());
        Wait.until(() -> list.getAdapter().getItemCount() == 12);
        EffectAdapter<?> adapter = (EffectAdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertTrue(((TenorMediaCollection) adapter.getItem(i)).getGif().getMediaUrl().contains("/media/"));
        }
    }
}
