/*
 * Wraps the double_image_frame layout, whose FrameLayout root holds two image views. inflate
 * builds the view tree and passes it to bind. bind resolves first_image and then second_image, and
 * throws a NullPointerException naming whichever id is missing first. There is no single-argument
 * inflate, so callers always pass a parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class DoubleImageFrameBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  private DoubleImageFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleImageFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps the parent-derived layout params; a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.double_image_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleImageFrameBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a lookup fails.
    int id;
    missingId: {
      // frameLayout is the root itself rather than a child, so rootView and frameLayout refer to
      // the same view, and the cast requires a FrameLayout root.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new DoubleImageFrameBinding((FrameLayout) rootView, frameLayout, firstImage,
          secondImage);
    }
    // Reached only by a break, with id holding the first missing child, e.g. R.id.second_image
    // when only first_image exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
