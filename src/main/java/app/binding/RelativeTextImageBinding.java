/*
 * Binds a RelativeLayout holding an icon and three text views. inflate inflates
 * R.layout.relative_text_image and hands its root to bind, which looks up title, icon, subtitle
 * and value in that order and returns a binding only if all four exist, otherwise throwing for the
 * first one missing.
 */
package app.binding;

import com.landeza.gifmaker.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

public final class RelativeTextImageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  private RelativeTextImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; the addView below attaches, and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.relative_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeTextImageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.media_title_text;
      // A view with this id that is not an AppCompatTextView throws ClassCastException at this
      // assignment rather than taking the break.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This id constant is also looked up by BannerGalleryBinding for its iconThree, so each of
      // the two layouts must contain a view with it.
      id = R.id.media_icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the title, icon and subtitle were all found.
      id = R.id.media_value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast comes after all four lookups; a root of another type fails here with
      // ClassCastException.
      return new RelativeTextImageBinding((RelativeLayout) rootView, titleText, iconImage,
          subtitleText, valueText);
    }
    // id holds the failed lookup's value; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
