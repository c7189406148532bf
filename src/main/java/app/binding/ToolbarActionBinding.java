/*
 * Wraps an already-inflated Toolbar plus two AppCompatImageViews and an AppCompatTextView found
 * under it. bind, the sole entry point, casts the root and resolves leftBtn, titleToolbar and
 * subTitleToolbar in that order. It throws, naming the first one that is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarActionBinding {
  private final Toolbar rootView;

  /**
   * Same object as rootView; bind passes the single cast root for both.
   */
  public final Toolbar toolbar;

  public final AppCompatImageView icon;

  public final AppCompatImageView badge;

  public final AppCompatTextView title;

  private ToolbarActionBinding(Toolbar rootView, Toolbar toolbar, AppCompatImageView icon,
      AppCompatImageView badge, AppCompatTextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.icon = icon;
    this.badge = badge;
    this.title = title;
  }

  @NonNull
  public static ToolbarActionBinding bind(@NonNull View rootView) {
    final Toolbar toolbar = (Toolbar) rootView;
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The view with id leftBtn is stored as icon.
      id = R.id.leftBtn;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The titleToolbar id is read as an AppCompatImageView into badge, and subTitleToolbar below
      // fills title. The views under those ids must therefore be an image view and a text view, or
      // the assignment fails with ClassCastException.
      id = R.id.titleToolbar;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.subTitleToolbar;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarActionBinding((Toolbar) rootView, toolbar, icon, badge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
