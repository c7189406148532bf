/*
 * Wraps the multi_slider_row layout: a LinearLayout root with a MultiSlider, icons at its start
 * and end, minimum and maximum labels, and a value label. inflate builds the tree and passes it to
 * bind. bind resolves all six children in the order slider, start_icon, min_label, max_label,
 * end_icon, value_label, and throws a NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landeza.gifmaker.R;

import io.apptik.widget.MultiSlider;

import androidx.viewbinding.ViewBindings;

public final class MultiSliderRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiSlider slider;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView valueLabel;

  private MultiSliderRowBinding(@NonNull LinearLayout rootView, @NonNull MultiSlider slider,
      @NonNull ImageView startIcon, @NonNull TextView minLabel, @NonNull TextView maxLabel,
      @NonNull ImageView endIcon, @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.slider = slider;
    this.startIcon = startIcon;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.endIcon = endIcon;
    this.valueLabel = valueLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSliderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand, so the parent only shapes layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.multi_slider_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSliderRowBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a lookup fails.
    int id;
    // Because id is overwritten just before each lookup, the reported id is the earliest failure
    // in this order; a layout missing both max_label and value_label reports only R.id.max_label.
    missingId: {
      id = R.id.slider;
      MultiSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.min_label;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.max_label;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // All six children have been found by this point; the cast requires the root element to be a
      // LinearLayout.
      return new MultiSliderRowBinding((LinearLayout) rootView, slider, startIcon, minLabel,
          maxLabel, endIcon, valueLabel);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
