/*
 * Wraps the text_image_row layout, a LinearLayout root holding a title text and an icon. inflate
 * builds the tree and passes it to bind. bind resolves row_title and then row_icon, throwing a
 * NullPointerException naming the first missing id, and returns a binding whose contentLayout is
 * the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class TextImageRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  private TextImageRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView iconView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconView = iconView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added after detached inflation, so the parent supplies layout params only; a true
    // flag with a null parent throws.
    View root = inflater.inflate(R.layout.text_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextImageRowBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a lookup fails.
    int id;
    missingId: {
      // contentLayout is the root cast to LinearLayout, not a child lookup, so contentLayout and
      // getRoot return the same view, and a non-LinearLayout root fails here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.row_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.row_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new TextImageRowBinding((LinearLayout) rootView, contentLayout, titleText, iconView);
    }
    // Reached only through a break, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
