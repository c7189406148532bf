/*
 * Wraps an already-inflated Toolbar and five views found under it: four AppCompatImageViews and
 * one AppCompatTextView. bind is the sole entry point. It casts the root, then resolves leftBtn,
 * ic_trash2, progressBar2, actionBtn and subTitleToolbar in that order, stops at the first absent
 * id and throws with its resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class LoadingStateBinding {
  private final Toolbar rootView;

  /**
   * Refers to the same Toolbar as rootView; bind passes the one cast root for both.
   */
  public final Toolbar toolbar;

  public final AppCompatImageView progressBar1;

  public final AppCompatImageView icTrash2;

  public final AppCompatImageView progressBar2;

  public final AppCompatImageView actionBtn;

  public final AppCompatTextView textView1;

  private LoadingStateBinding(Toolbar rootView, Toolbar toolbar, AppCompatImageView progressBar1,
      AppCompatImageView icTrash2, AppCompatImageView progressBar2, AppCompatImageView actionBtn,
      AppCompatTextView textView1) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar1 = progressBar1;
    this.icTrash2 = icTrash2;
    this.progressBar2 = progressBar2;
    this.actionBtn = actionBtn;
    this.textView1 = textView1;
  }

  @NonNull
  public static LoadingStateBinding bind(@NonNull View rootView) {
    final Toolbar toolbar = (Toolbar) rootView;
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The leftBtn view is stored as progressBar1 and the subTitleToolbar view as textView1; the
      // other fields match their ids.
      id = R.id.leftBtn;
      AppCompatImageView progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.ic_trash2;
      AppCompatImageView icTrash2 = ViewBindings.findChildViewById(rootView, id);
      if (icTrash2 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      AppCompatImageView progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.actionBtn;
      AppCompatImageView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.subTitleToolbar;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, so every public field of the
      // binding is non-null.
      return new LoadingStateBinding((Toolbar) rootView, toolbar, progressBar1, icTrash2,
          progressBar2, actionBtn, textView1);
    }
    // Reached only through a break, with id still holding the first id whose lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
