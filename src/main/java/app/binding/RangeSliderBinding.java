/*
 * Binds a LinearLayout holding a RangeSlider with start, end and value text labels. inflate
 * produces the view tree and passes it to bind. bind exposes the root twice, as rootView and as
 * contentLayout, and finds the four children by id. It throws with the resource name of the first
 * child that isn't present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.trim.customize.RangeSlider;

public final class RangeSliderBinding {
    private final LinearLayout rootView;

    public final LinearLayout contentLayout;

    public final AppCompatTextView labelStart;

    public final AppCompatTextView labelEnd;

    public final RangeSlider rangeSlider;

    public final AppCompatTextView valueLabel;

    private RangeSliderBinding(LinearLayout rootView, LinearLayout contentLayout,
            AppCompatTextView labelStart, AppCompatTextView labelEnd,
            RangeSlider rangeSlider, AppCompatTextView valueLabel) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.labelStart = labelStart;
        this.labelEnd = labelEnd;
        this.rangeSlider = rangeSlider;
        this.valueLabel = valueLabel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RangeSliderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the returned view is the layout root; the optional addView needs a
        // non-null parent.
        View root = inflater.inflate(2131558575, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RangeSliderBinding bind(View rootView) {
        int id;
        missingId:
        {
            // contentLayout is the root itself, cast before any lookup. A root that isn't a
            // LinearLayout therefore fails with ClassCastException before any id is checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.labelStart;
            AppCompatTextView labelStart = ViewBindings.findChildViewById(rootView, id);
            if (labelStart == null) {
                break missingId;
            }

            id = R.id.labelEnd;
            AppCompatTextView labelEnd = ViewBindings.findChildViewById(rootView, id);
            if (labelEnd == null) {
                break missingId;
            }

            // The slider is checked after both end labels, so a layout lacking both labelEnd and
            // rangeSlider reports labelEnd.
            id = R.id.rangeSlider;
            RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
            if (rangeSlider == null) {
                break missingId;
            }

            id = R.id.valueLabel;
            AppCompatTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
            if (valueLabel == null) {
                break missingId;
            }

            return new RangeSliderBinding((LinearLayout) rootView, contentLayout, labelStart, labelEnd,
                    rangeSlider, valueLabel);
        }
        // Reached only by a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
