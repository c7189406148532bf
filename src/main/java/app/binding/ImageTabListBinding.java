/*
 * Binds a LinearLayout-rooted layout holding an image, an inner LinearLayout, a RecyclerView and a
 * TabLayout. inflate builds the view tree and passes its root to bind. bind finds the four
 * children by id in declaration order and returns a binding only when all of them exist; otherwise
 * it throws, naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;
import com.google.android.material.tabs.TabLayout;

public final class ImageTabListBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView imageView;

    public final LinearLayout contentLayout;

    public final RecyclerView recyclerView;

    public final TabLayout tabLayout;

    private ImageTabListBinding(LinearLayout rootView, AppCompatImageView imageView,
            LinearLayout contentLayout, RecyclerView recyclerView, TabLayout tabLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ImageTabListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and then calling addView lets the method return the new root for
        // bind. Passing parent still gives the root its layout params from that parent.
        View root = inflater.inflate(2131558523, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTabListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // contentLayout is looked up under cardLayout and recyclerView under tabRecyclerView,
            // so the field names don't mirror the layout ids.
            id = R.id.cardLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tabRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new ImageTabListBinding((LinearLayout) rootView, imageView, contentLayout, recyclerView, tabLayout);
        }
        // Reached only through a break; id is the last id tried, which is the one whose view was
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
