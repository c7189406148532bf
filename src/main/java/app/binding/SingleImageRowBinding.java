/*
 * Wraps the single_image_row layout, a LinearLayout root with one image view found by id
 * row_image. inflate builds the tree and passes it to bind. bind throws a NullPointerException
 * naming row_image if that child is missing; otherwise it returns the root and the image.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class SingleImageRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private SingleImageRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Manual addView after detached inflation lets the parent supply layout params; a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.single_image_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageRowBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a lookup fails.
    int id;
    missingId: {
      id = R.id.row_image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; a FrameLayout root, as in
      // single_image_frame, would fail with a ClassCastException.
      return new SingleImageRowBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
