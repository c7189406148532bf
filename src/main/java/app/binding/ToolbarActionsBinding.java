/*
 * Binds a Toolbar-rooted layout holding four image views and a title text. It has no inflate
 * method: callers pass an already inflated Toolbar to bind, as BannerGalleryBinding does with its
 * included footer view. bind casts the root, resolves five child ids in order and throws on the
 * first one missing.
 */
package app.binding;

import com.landeza.gifmaker.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class ToolbarActionsBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView navigationButton;

  /**
   * Bound to the view with R.id.share_button.
   */
  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView overflowButton;

  private ToolbarActionsBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView navigationButton, @NonNull AppCompatImageView searchButton,
      @NonNull AppCompatImageView moreButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView overflowButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.navigationButton = navigationButton;
    this.searchButton = searchButton;
    this.moreButton = moreButton;
    this.titleText = titleText;
    this.overflowButton = overflowButton;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a Toolbar fails with ClassCastException
      // before any child is checked.
      Toolbar toolbar = (Toolbar) rootView;

      // Lookups run back button, share button, the next numeric id, title, then the last numeric
      // id; the first absent one is reported.
      id = R.id.back_button;
      AppCompatImageView navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = 2131362884;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362890;
      AppCompatImageView overflowButton = ViewBindings.findChildViewById(rootView, id);
      if (overflowButton == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as toolbar.
      return new ToolbarActionsBinding((Toolbar) rootView, toolbar, navigationButton, searchButton,
          moreButton, titleText, overflowButton);
    }
    // id holds the value of the failed lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
