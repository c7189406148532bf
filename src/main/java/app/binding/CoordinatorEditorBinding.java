/*
 * Holds typed references to the views of one layout whose root is a CoordinatorLayout. Callers
 * either inflate a new layout through inflate, which passes the fresh root to bind, or hand an
 * existing root to bind directly. bind looks up seven children by id in a fixed order. At the
 * first one not found it throws with that id's resource name rather than return a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.landeza.gifmaker.customize.views.SquareLayout;

import androidx.viewbinding.ViewBindings;

public final class CoordinatorEditorBinding {
  /**
   * Kept private, so callers reach the root only through getRoot; it is the same view that was
   * passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SquareLayout squareContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private CoordinatorEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull FrameLayout container,
      @NonNull SquareLayout squareContainer, @NonNull View divider,
      @NonNull LinearLayout bottomBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.squareContainer = squareContainer;
    this.divider = divider;
    this.bottomBar = bottomBar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters;
    // attaching, when asked, is done by hand on the next lines.
    View root = inflater.inflate(2131558508, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131361887;
      // A view with this id but of another class makes the cast throw ClassCastException before
      // the null check is reached.
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131361996;
      AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362000;
      AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362145;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362146;
      SquareLayout squareContainer = (SquareLayout) ViewBindings.findChildViewById(rootView, id);
      if (squareContainer == null) {
        break missingId;
      }

      id = 2131362147;
      // Kept as a plain View with no cast, so any view type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362158;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The root itself is cast without an id lookup, so bind needs a CoordinatorLayout root as
      // well as all seven children.
      return new CoordinatorEditorBinding((CoordinatorLayout) rootView, seekBar, firstImage,
          secondImage, container, squareContainer, divider, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
