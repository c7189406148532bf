/*
 * Turns ButterKnife's shared click flag back on through reflection, then performs the click.
 */
package testing;

import android.view.View;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click listeners share one static "enabled" flag that a message on the main looper
 * sets again after each click; a test that ends before that message runs leaves it off for the
 * next test. A click here turns it back on first.
 */
public final class Clicks {
    private Clicks() {
    }

    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field makes the test fail outright rather than throw a checked exception.
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
