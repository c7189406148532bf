/*
 * Wraps an already-inflated Toolbar together with the leftBtn and dot image views found under it.
 * bind is the only entry point. It casts the root first, then looks up leftBtn before dot and
 * throws, naming whichever is first absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarImageBinding {
  private final Toolbar rootView;

  /**
   * Same object as rootView, since bind passes the one cast root twice.
   */
  public final Toolbar toolbar;

  public final AppCompatImageView leftBtn;

  public final AppCompatImageView dot;

  private ToolbarImageBinding(Toolbar rootView, Toolbar toolbar, AppCompatImageView leftBtn,
      AppCompatImageView dot) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.leftBtn = leftBtn;
    this.dot = dot;
  }

  @NonNull
  public static ToolbarImageBinding bind(@NonNull View rootView) {
    // A root that is not a Toolbar fails here with ClassCastException before either lookup runs.
    final Toolbar toolbar = (Toolbar) rootView;
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.leftBtn;
      AppCompatImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.dot;
      AppCompatImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      return new ToolbarImageBinding((Toolbar) rootView, toolbar, leftBtn, dot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
