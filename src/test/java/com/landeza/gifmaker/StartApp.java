/*
 * Starts the app the way the launcher would and saves a picture of the second screen. The launcher
 * activity is read from the manifest and run through its lifecycle. The main looper is then
 * advanced so that activity can start the next one, whose intent builds and draws that screen.
 */
package com.landeza.gifmaker;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GifApiServer;
import testing.Views;

/**
 * The start command: launches the manifest's launcher activity as Android would, lets it hand
 * over to the next screen, and saves a picture of that screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** The web GIF screens talk to the local stand-in of their API host. */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("pellevex.base_url", new GifApiServer().baseUrl());
    }

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity declares MAIN with LAUNCHER,
        // hence the check.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        // idleFor moves the looper clock 5 seconds ahead, so work the launcher posted with delays
        // of up to 5 seconds runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Returns the intent the launcher started and takes it off the list, or null if it started
        // none.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the launcher started no screen", next);
        Activity shown = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = shown.getWindow().getDecorView();
        // The bitmap matches the 1080x1920 layout size: 1080 x 1920 x 4 bytes, about 8.3 MB in
        // ARGB_8888.
        int width = 1080, height = 1920;
        Views.layOut(root, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist there,
        // FileOutputStream throws FileNotFoundException.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + shown.getClass().getSimpleName() + " to " + out.getAbsolutePath());
    }
}
