/*
 * Gives typed access to the square_image layout, whose root is a SquareLayout holding an
 * AppCompatImageView with id imageSquare. inflate builds the tree and delegates to bind, which
 * builds the binding only once that image view is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.SquareLayout;

import androidx.viewbinding.ViewBindings;

public final class SquareImageBinding2 {
  private final SquareLayout rootView;

  public final AppCompatImageView imageView;

  private SquareImageBinding2(SquareLayout rootView, AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches the root when requested and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.square_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareImageBinding2 bind(@NonNull View rootView) {
    int id = R.id.imageSquare;
    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a SquareLayout; any other root type fails here with ClassCastException,
    // after the image lookup has succeeded.
    return new SquareImageBinding2((SquareLayout) rootView, imageView);
  }
}
