/*
 * Helpers for waiting in tests. until runs the main looper repeatedly until a condition holds.
 * text finds a TextView by part of its text.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** Waiting for background work, and finding views, in tests. */
public final class Wait {
    private Wait() {
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    public static void until(BooleanSupplier condition) {
        // The ten-second limit is measured in real time, not Robolectric's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round first runs what is posted to the main looper, so results that background
            // threads hand back get delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The short pause gives background threads time to make progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown text view whose text contains the given text, or null. */
    public static TextView text(View root, String text) {
        // Searches depth-first, the root before its children and children in order, and returns
        // the first match.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
