/*
 * Wraps an already-inflated Toolbar with a leftBtn image view and two text views, titleToolbar and
 * subTitleToolbar, found under it. bind is the sole entry point. It casts the root, resolves the
 * three ids in that order and constructs the binding only when all three are present.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarTitleBinding2 {
  private final Toolbar rootView;

  /**
   * Same object as rootView; bind passes the single cast root for both parameters.
   */
  public final Toolbar toolbar;

  public final AppCompatImageView leftBtn;

  public final AppCompatTextView titleToolbar;

  public final AppCompatTextView subTitleToolbar;

  private ToolbarTitleBinding2(Toolbar rootView, Toolbar toolbar, AppCompatImageView leftBtn,
      AppCompatTextView titleToolbar, AppCompatTextView subTitleToolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.leftBtn = leftBtn;
    this.titleToolbar = titleToolbar;
    this.subTitleToolbar = subTitleToolbar;
  }

  @NonNull
  public static ToolbarTitleBinding2 bind(@NonNull View rootView) {
    // Casting before the lookups means a root that is not a Toolbar raises ClassCastException
    // rather than a missing-view error.
    final Toolbar toolbar = (Toolbar) rootView;
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.leftBtn;
      AppCompatImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.titleToolbar;
      AppCompatTextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.subTitleToolbar;
      AppCompatTextView subTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subTitleToolbar == null) {
        break missingId;
      }

      return new ToolbarTitleBinding2((Toolbar) rootView, toolbar, leftBtn, titleToolbar,
          subTitleToolbar);
    }
    // For example, with leftBtn found and titleToolbar absent, id still holds titleToolbar's value
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
