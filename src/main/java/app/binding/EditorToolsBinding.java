/*
 * Binds the views of a CoordinatorLayout-rooted layout to typed fields: a seek bar, two images, a
 * form row, a color picker, two frames, a square container, a divider, a bottom bar and tabs.
 * inflate builds the layout and passes its root to bind, and bind can also be called on a root
 * that already exists. bind resolves eleven children one after another and stops at the first
 * missing id, reporting it by resource name. A returned binding therefore has every field set. Its
 * seek bar, image, container, square, divider and bottom-bar lookups use the same ids as
 * CoordinatorEditorBinding.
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

import com.landeza.gifmaker.customize.views.ColorPickerSeekBar;
import com.landeza.gifmaker.customize.views.SquareLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class EditorToolsBinding {
  /**
   * Private root, exposed only through getRoot and never null once bind returns.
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
  public final LinearLayout formLayout;

  @NonNull
  public final ColorPickerSeekBar colorPicker;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SquareLayout squareContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TabLayout tabs;

  /**
   * Only bind calls this, after all eleven lookups have succeeded.
   */
  private EditorToolsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull LinearLayout formLayout,
      @NonNull ColorPickerSeekBar colorPicker, @NonNull FrameLayout container,
      @NonNull SquareLayout squareContainer, @NonNull View divider, @NonNull FrameLayout panel,
      @NonNull LinearLayout bottomBar, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.formLayout = formLayout;
    this.colorPicker = colorPicker;
    this.container = container;
    this.squareContainer = squareContainer;
    this.divider = divider;
    this.panel = panel;
    this.bottomBar = bottomBar;
    this.tabs = tabs;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; passing false here and calling addView
    // below leaves attaching to the caller's flag.
    View root = inflater.inflate(2131558506, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = 2131361887;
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

      id = 2131362047;
      LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = 2131362048;
      // Cast to ColorPickerSeekBar; a view of a different class under this id makes the cast fail
      // before the null check.
      ColorPickerSeekBar colorPicker = (ColorPickerSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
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
      // The divider is not cast, so any kind of view with this id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362148;
      FrameLayout panel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = 2131362158;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131362832;
      // Last lookup; if the layout lacks several ids, only the earliest in this order is reported.
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new EditorToolsBinding((CoordinatorLayout) rootView, seekBar, firstImage, secondImage,
          formLayout, colorPicker, container, squareContainer, divider, panel, bottomBar, tabs);
    }
    // For example, if the panel lookup fails, id still holds the value set just before it, so the
    // message names the panel's id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
