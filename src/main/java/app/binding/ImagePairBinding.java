/*
 * Gives typed access to the image_pair layout: a FrameLayout root holding two AppCompatImageViews.
 * inflate builds the tree and hands it to bind, which finds imageView1 and then imageView2 and
 * reports the first missing one by name.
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

public final class ImagePairBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView imageView1;

  /**
   * Not a separate child: bind assigns the root FrameLayout itself, so this field and getRoot
   * return the same view.
   */
  public final FrameLayout photoEditorView;

  public final AppCompatImageView imageView2;

  private ImagePairBinding(FrameLayout rootView, AppCompatImageView imageView1,
      FrameLayout photoEditorView, AppCompatImageView imageView2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.photoEditorView = photoEditorView;
    this.imageView2 = imageView2;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePairBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A break jumps past the return straight to the throw. For example, with imageView1 present
    // and imageView2 absent, id still holds imageView2's value when the message is built.
    missingId: {
      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The cast happens between the two lookups. A root that is not a FrameLayout but does
      // contain imageView1 fails with ClassCastException before imageView2 is checked.
      FrameLayout photoEditorView = (FrameLayout) rootView;

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      return new ImagePairBinding((FrameLayout) rootView, imageView1, photoEditorView, imageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
