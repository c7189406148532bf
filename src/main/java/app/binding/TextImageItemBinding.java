/*
 * Binds a LinearLayout row with a label and an icon, resolving the layout and both ids through the
 * R class rather than numeric constants. inflate creates the row and passes its root to bind,
 * which finds the label first and then the icon.
 */
package app.binding;

import com.landeza.gifmaker.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

public final class TextImageItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView icon;

  private TextImageItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView label,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the attachToParent flag alone decides whether addView runs.
    View root = inflater.inflate(R.layout.text_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The label is looked up before the icon, so when both are missing the error names the
      // label's id.
      id = R.id.label;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; other root types fail here, after both lookups have
      // succeeded.
      return new TextImageItemBinding((LinearLayout) rootView, label, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
