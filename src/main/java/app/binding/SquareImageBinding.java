/*
 * Binds a layout whose root is itself a SquareLayout holding one image. inflate creates it and
 * passes the root to bind. bind finds the image by id and throws, naming the id, if it is not
 * there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.landeza.gifmaker.customize.views.SquareLayout;

import androidx.viewbinding.ViewBindings;

public final class SquareImageBinding {
  /**
   * The square container is the root, so getRoot returns it typed as SquareLayout.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  private SquareImageBinding(@NonNull SquareLayout rootView, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the parent, if any, still supplies layout parameters.
    View root = inflater.inflate(2131558544, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362354;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting the root to SquareLayout fails if bind is handed a root of another class.
      return new SquareImageBinding((SquareLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
