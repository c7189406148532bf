/*
 * Binds a RelativeLayout row holding a divider and a material text view; inflate inflates the
 * layout and delegates to bind, which resolves both children in order or throws naming the first
 * one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class MaterialTextRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, so the layout may use any view class for the divider without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView titleText;

  private MaterialTextRowBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below attaches manually, which requires a non-null
    // parent.
    View root = inflater.inflate(2131558529, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialTextRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The divider is checked first, so if both children are absent the divider's id is named.
      id = 2131362330;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362933;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting only after both lookups means a wrong root type surfaces as ClassCastException,
      // not as a missing view.
      return new MaterialTextRowBinding((RelativeLayout) rootView, divider, titleText);
    }
    // id still holds the value from the failed lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
