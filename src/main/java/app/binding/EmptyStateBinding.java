/*
 * Wraps an already-inflated Toolbar and three views found under it: two AppCompatImageViews and an
 * AppCompatTextView. bind is the only entry point; it resolves each id in a fixed order and throws
 * on the first one not found, naming it in the message.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding {
  private final Toolbar rootView;

  /**
   * Same object as rootView, because bind stores the one cast root in both fields.
   */
  public final Toolbar toolbar;

  public final AppCompatImageView icTrash1;

  public final AppCompatImageView icTrash2;

  public final AppCompatTextView text;

  private EmptyStateBinding(Toolbar rootView, Toolbar toolbar, AppCompatImageView icTrash1,
      AppCompatImageView icTrash2, AppCompatTextView text) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.icTrash1 = icTrash1;
    this.icTrash2 = icTrash2;
    this.text = text;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a Toolbar fails with
    // ClassCastException whatever its children are.
    final Toolbar toolbar = (Toolbar) rootView;
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The view with id leftBtn is kept as icTrash1, and the subTitleToolbar view below is kept
      // as text.
      id = R.id.leftBtn;
      AppCompatImageView icTrash1 = ViewBindings.findChildViewById(rootView, id);
      if (icTrash1 == null) {
        break missingId;
      }

      id = R.id.ic_trash2;
      AppCompatImageView icTrash2 = ViewBindings.findChildViewById(rootView, id);
      if (icTrash2 == null) {
        break missingId;
      }

      id = R.id.subTitleToolbar;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new EmptyStateBinding((Toolbar) rootView, toolbar, icTrash1, icTrash2, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
