/*
 * Binds a color-picker panel: three ColorPickerSeekBar sliders, an image, a RecyclerView, a
 * TabLayout and two nested LinearLayouts, all found by id under a LinearLayout root. Callers
 * either inflate the panel's layout, which then calls bind on the new root, or call bind on a view
 * they already have, so both routes end in the same id lookup. bind checks the eight ids in field
 * order and throws on the first one missing, so a binding never holds a null view.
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
import com.landeza.gifmaker.customize.views.ColorPickerSeekBar;
import com.google.android.material.tabs.TabLayout;

public final class ColorPickerPanelBinding {
    private final LinearLayout rootView;

    public final ColorPickerSeekBar firstPicker;

    public final LinearLayout contentLayout;

    public final ColorPickerSeekBar secondPicker;

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    public final TabLayout tabLayout;

    public final LinearLayout panelLayout;

    public final ColorPickerSeekBar thirdPicker;

    private ColorPickerPanelBinding(LinearLayout rootView, ColorPickerSeekBar firstPicker,
            LinearLayout contentLayout, ColorPickerSeekBar secondPicker,
            AppCompatImageView imageView, RecyclerView recyclerView,
            TabLayout tabLayout, LinearLayout panelLayout,
            ColorPickerSeekBar thirdPicker) {
        this.rootView = rootView;
        this.firstPicker = firstPicker;
        this.contentLayout = contentLayout;
        this.secondPicker = secondPicker;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.panelLayout = panelLayout;
        this.thirdPicker = thirdPicker;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated with attachToRoot false, so LayoutInflater returns the panel's
     * own root rather than the parent, while a non-null parent still supplies layout params.
     * Attaching is done by hand afterwards, which needs parent to be non-null when attachToParent
     * is true.
     */
    public static ColorPickerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558524, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ColorPickerPanelBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.firstPicker;
            ColorPickerSeekBar firstPicker = ViewBindings.findChildViewById(rootView, id);
            if (firstPicker == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.secondPicker;
            ColorPickerSeekBar secondPicker = ViewBindings.findChildViewById(rootView, id);
            if (secondPicker == null) {
                break missingId;
            }

            // Field names don't match every id: imageView comes from pickerImageView and
            // recyclerView from colorRecyclerView. Renaming an id in the layout means changing
            // these lines, not the field.
            id = R.id.pickerImageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.colorRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.panelLayout;
            LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.thirdPicker;
            ColorPickerSeekBar thirdPicker = ViewBindings.findChildViewById(rootView, id);
            if (thirdPicker == null) {
                break missingId;
            }

            // The root is cast only after every child is found. If the root isn't a LinearLayout,
            // this cast throws ClassCastException instead of the missing-view error.
            return new ColorPickerPanelBinding((LinearLayout) rootView, firstPicker, contentLayout, secondPicker,
                    imageView, recyclerView, tabLayout, panelLayout, thirdPicker);
        }
        // id still holds the lookup that failed, so the message names that view's resource. For
        // example, a panel lacking tabLayout reports tabLayout even though the first five views
        // were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
