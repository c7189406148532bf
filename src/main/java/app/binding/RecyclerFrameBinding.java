/*
 * Binds a FrameLayout whose only required child is a RecyclerView with id frameRecyclerView.
 * inflate creates the layout and hands its root to bind, which returns the binding or throws
 * naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;

public final class RecyclerFrameBinding {
    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    private RecyclerFrameBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static RecyclerFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, is returned; attaching is
        // a separate addView.
        View root = inflater.inflate(2131558525, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerFrameBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.frameRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root isn't a FrameLayout.
            return new RecyclerFrameBinding((FrameLayout) rootView, recyclerView);
        }
        // With only one lookup, this path always reports frameRecyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
