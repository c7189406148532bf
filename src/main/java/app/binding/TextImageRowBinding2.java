/*
 * Binds a LinearLayout row with a label and an icon. inflate inflates the layout and delegates to
 * bind; bind resolves R.id.label and R.id.icon in that order and throws naming the first one
 * missing.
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

public final class TextImageRowBinding2 {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root and passes it for both
   * parameters.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatImageView imageView;

  private TextImageRowBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView textView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.textView = textView;
    this.imageView = imageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Suppresses an inspection warning only; with attachToParent true, parent must still be non-null
   * for the addView call below, which does the attaching the inflater is told to skip.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static TextImageRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558533, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static TextImageRowBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The cast at the top of this block runs before any lookup, so a root of another type throws
    // ClassCastException before any child is checked.
    missingId: {
      // The root layout doubles as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.label;
      // A view with this id that is not an AppCompatTextView throws ClassCastException here rather
      // than taking the break.
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Both contentLayout and the first argument come from the same cast, so they are one object.
      return new TextImageRowBinding2((LinearLayout) rootView, contentLayout, textView, imageView);
    }
    // Reached only through a break, with id set to whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
