package com.landeza.gifmaker.ui.tenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.model.tenor.TenorMediaCollection;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapter.EffectAdapter;
import server.GifApiServer;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class TenorScreenTest {
    private static GifApiServer server;

    /** The app's client reads the host when the app starts, so the server comes first. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new GifApiServer();
        System.setProperty("pellevex.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.setProperty("pellevex.base_url", "http://127.0.0.1:9/");
    }

    private static RecyclerView laidOut(TenorScreen screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void trendingFirstThenTheNextPageOnScrolling() {
        TenorScreen screen = Robolectric.buildActivity(TenorScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 50);
        laidOut(screen).scrollBy(0, 100_000);
        Wait.until(() -> list.getAdapter().getItemCount() == 60);
    }

    @Test
    public void aCategoryTabListsOnlyItsGifs() {
        TenorScreen screen = Robolectric.buildActivity(TenorScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Wait.until(() -> list.getAdapter().getItemCount() == 50);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        assertEquals("cat", tabs.getTabAt(1).getText().toString());
        Wait.until(() -> list.getAdapter().getItemCount() == 12);
        EffectAdapter<?> adapter = (EffectAdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertTrue(((TenorMediaCollection) adapter.getItem(i)).getGif().getMediaUrl().contains("/media/"));
        }
    }
}
