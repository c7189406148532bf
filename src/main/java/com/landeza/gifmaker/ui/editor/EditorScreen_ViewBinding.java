/*
 * Binds EditorScreen's fields to views from the inflated layout and wires four of them to the
 * screen's click handlers. The constructor looks up each id in the source view and casts it to the
 * field's type; a missing view or a wrong type makes the lookup throw. The four clickable views
 * are kept in private fields so that unbind can detach their listeners. unbind then clears every
 * bound field on the target, and it can run only once.
 */
package com.landeza.gifmaker.ui.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class EditorScreen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind call fail.
   */
  private EditorScreen target;

  private View previewContainerView;

  private View toolbarDoneView;

  private View redoButtonView;

  private View undoButtonView;

  public EditorScreen_ViewBinding(final EditorScreen target, View source) {
    this.target = target;

    View view;
    target.mEditorContainer = Utils.findRequiredViewAsType(source, R.id.editor_container, "field 'mEditorContainer'", FrameLayout.class);
    // For views that need both a field and a click handler, the plain View is looked up first. It
    // is then cast for the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.preview_container, "field 'mPreviewContainer' and method 'onGifContainerClick'");
    target.mPreviewContainer = Utils.castView(view, R.id.preview_container, "field 'mPreviewContainer'", FrameLayout.class);
    previewContainerView = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a rapid double tap invokes onGifContainerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGifContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_done, "field 'mToolbarDone' and method 'onDone'");
    target.mToolbarDone = Utils.castView(view, R.id.toolbar_done, "field 'mToolbarDone'", ImageView.class);
    toolbarDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    // The back button and title only fill fields; no listener is attached to them here.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.btn_toolbar_back, "field 'mToolbarBack'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_redo, "field 'redoButton' and method 'redoClick'");
    target.redoButton = Utils.castView(view, R.id.button_redo, "field 'redoButton'", ImageView.class);
    redoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_undo, "field 'undoButton' and method 'undoClick'");
    target.undoButton = Utils.castView(view, R.id.toolbar_undo, "field 'undoButton'", ImageView.class);
    undoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undoClick();
      }
    });
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'mAdContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    EditorScreen target = this.target;
    // Reads the target into a local before clearing the field, so a repeated call is detected and
    // rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditorContainer = null;
    target.mPreviewContainer = null;
    target.mToolbarDone = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.redoButton = null;
    target.undoButton = null;
    target.mAdContainer = null;

    // Detaching listeners stops the anonymous listeners, which capture the target, from keeping
    // the screen reachable through its views.
    previewContainerView.setOnClickListener(null);
    previewContainerView = null;
    toolbarDoneView.setOnClickListener(null);
    toolbarDoneView = null;
    redoButtonView.setOnClickListener(null);
    redoButtonView = null;
    undoButtonView.setOnClickListener(null);
    undoButtonView = null;
  }
}
