/*
 * Layout and lookup helpers for views in tests. layOut measures a view at an exact size and lays
 * it out, so RecyclerViews create their rows. page finds a list inside a screen's fragment by the
 * fragment's type.
 */
package testing;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/** Laying out views and finding a screen's pages, in tests. */
public final class Views {
    private Views() {
    }

    /** Measures and lays the view out at the size, so that its rows exist; returns it. */
    public static <V extends View> V layOut(V view, int width, int height) {
        // EXACTLY forces the given size whatever the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    /** The list under the id in the screen's fragment of the type. */
    public static RecyclerView page(FragmentActivity screen, Class<? extends Fragment> type, int listId) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the type. requireView throws if that fragment has no
            // view yet.
            if (type.isInstance(fragment)) return fragment.requireView().findViewById(listId);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
