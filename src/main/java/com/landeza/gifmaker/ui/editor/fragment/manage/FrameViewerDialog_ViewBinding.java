/*
 * Wires FrameViewerDialog's thumbnail field and its delete and cancel buttons from the given root.
 * Each view is looked up by id and the lookup throws if the view is missing. Each button gets a
 * click listener that calls the matching dialog method. The button views are kept so that unbind
 * can detach those listeners.
 */
package com.landeza.gifmaker.ui.editor.fragment.manage;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class FrameViewerDialog_ViewBinding implements Unbinder {
  private FrameViewerDialog target;

  private View deleteView;

  private View cancelView;

  public FrameViewerDialog_ViewBinding(final FrameViewerDialog target, View source) {
    this.target = target;

    View view;
    target.imagThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imagThumb'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onDeleteClick'");
    deleteView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the main thread has
    // moved past the first, so a double tap does not delete twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    FrameViewerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagThumb = null;

    // Removing the listeners stops the buttons from holding a reference to the dialog after
    // unbind.
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
