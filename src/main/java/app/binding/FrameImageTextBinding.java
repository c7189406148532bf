/*
 * Binds a layout whose root is a FrameLayout to typed references for two images, a caption text, a
 * nested frame and a divider view. inflate inflates the layout and passes its root to bind; bind
 * casts the root, resolves five child ids in order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class FrameImageTextBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both constructor
   * parameters.
   */
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView overlayImage;

  private FrameImageTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameRoot,
      @NonNull ImageView thumbnailImage, @NonNull TextView captionText,
      @NonNull FrameLayout badgeFrame, @NonNull View dividerView, @NonNull ImageView overlayImage) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.thumbnailImage = thumbnailImage;
    this.captionText = captionText;
    this.badgeFrame = badgeFrame;
    this.dividerView = dividerView;
    this.overlayImage = overlayImage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below; passing parent here only supplies layout
    // params, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131558535, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageTextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any child is checked.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = 2131362256;
      // The generic lookup is cast to the declared type, so a view with this id but another class
      // throws ClassCastException at this assignment instead of taking the break.
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131362257;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362258;
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = 2131362259;
      // Declared as plain View, so any view class carrying this id is accepted without a type
      // failure.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362260;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      return new FrameImageTextBinding((FrameLayout) rootView, frameRoot, thumbnailImage,
          captionText, badgeFrame, dividerView, overlayImage);
    }
    // id holds whichever lookup broke out; if only the caption is missing it is the second id
    // tried, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
