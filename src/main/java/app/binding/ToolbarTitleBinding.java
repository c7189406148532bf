/*
 * Binds a Toolbar-rooted layout with two image views and a title text; callers pass an already
 * inflated Toolbar to bind, which casts it, resolves the back, share and title ids in order, and
 * throws on the first one missing.
 */
package app.binding;

import com.landeza.gifmaker.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class ToolbarTitleBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Bound to R.id.share_button, the same id ToolbarImagesBinding exposes as shareButton.
   */
  @NonNull
  public final AppCompatImageView actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  private ToolbarTitleBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView actionButton,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a Toolbar fails with ClassCastException
      // first.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ToolbarTitleBinding((Toolbar) rootView, toolbar, backButton, actionButton,
          titleText);
    }
    // id holds the failed lookup's constant, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
