/*
 * Binds a Toolbar-rooted layout with back, share and menu image views and a title text. There is
 * no inflate, so callers hand an existing Toolbar to bind, which casts it, resolves the four
 * children in order and throws naming the first one missing.
 */
package app.binding;

import com.landeza.gifmaker.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class ToolbarImagesBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, obtained from the cast at the start of bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final AppCompatTextView titleText;

  private ToolbarImagesBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView shareButton,
      @NonNull AppCompatImageView menuButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.menuButton = menuButton;
    this.titleText = titleText;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarImagesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a non-Toolbar root throws ClassCastException before any child
      // is checked.
      Toolbar toolbar = (Toolbar) rootView;

      // These back and share id constants are also looked up by ToolbarActionsBinding and
      // ToolbarTitleBinding.
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ToolbarImagesBinding((Toolbar) rootView, toolbar, backButton, shareButton,
          menuButton, titleText);
    }
    // id still holds the failed lookup's value; getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
