/*
 * Wraps the gif_frame layout, a FrameLayout root holding a badge image and an animated GIF view.
 * inflate builds the tree and passes it to bind. bind resolves badge and then gif_image, and
 * throws a NullPointerException naming the first id it cannot find.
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

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBindings;

public final class GifFrameBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final GifImageView gifImage;

  private GifFrameBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView badge,
      @NonNull GifImageView gifImage) {
    this.rootView = rootView;
    this.badge = badge;
    this.gifImage = gifImage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so the parent only supplies layout
    // params; attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.gif_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifFrameBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a lookup fails.
    int id;
    missingId: {
      // Setting id before each lookup lets the failure path report the right view; if badge exists
      // but gif_image does not, id ends as R.id.gif_image.
      id = R.id.badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.gif_image;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new GifFrameBinding((FrameLayout) rootView, badge, gifImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
