/*
 * Fills TrimCustomFragment's six time fields and wires four buttons to its apply, cancel and
 * per-side undo methods. Each button gets a debounced listener that forwards to one fragment
 * method. The clickable views are kept so unbind can remove their listeners; unbind runs only once
 * and throws on a second call.
 */
package com.landeza.gifmaker.ui.trim.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class TrimCustomFragment_ViewBinding implements Unbinder {
  private TrimCustomFragment target;

  /**
   * Clickable views kept only so unbind can detach their listeners; the fragment holds no field
   * for them.
   */
  private View applyView;

  private View cancelView;

  private View undoLeftView;

  private View undoRightView;

  public TrimCustomFragment_ViewBinding(final TrimCustomFragment target, View source) {
    this.target = target;

    View view;
    // All six fields are required EditText views; a missing id or a view of another type fails at
    // bind time, and the message names the field.
    target.tvTrimLeftMin = Utils.findRequiredViewAsType(source, R.id.left_min, "field 'tvTrimLeftMin'", EditText.class);
    target.tvTrimLeftSec = Utils.findRequiredViewAsType(source, R.id.left_sec, "field 'tvTrimLeftSec'", EditText.class);
    target.tvTrimLeftMs = Utils.findRequiredViewAsType(source, R.id.left_ms, "field 'tvTrimLeftMs'", EditText.class);
    target.tvTrimRightMin = Utils.findRequiredViewAsType(source, R.id.right_min, "field 'tvTrimRightMin'", EditText.class);
    target.tvTrimRightSec = Utils.findRequiredViewAsType(source, R.id.right_sec, "field 'tvTrimRightSec'", EditText.class);
    target.tvTrimRightMs = Utils.findRequiredViewAsType(source, R.id.right_ms, "field 'tvTrimRightMs'", EditText.class);
    // The confirm button runs onApplyClick, which validates the typed range and applies it.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onApplyClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    // The undo buttons refill one side's fields from the player's current trim.
    view = Utils.findRequiredView(source, R.id.undo_left, "method 'undoLeft'");
    undoLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.undoLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.undo_right, "method 'undoRight'");
    undoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.undoRight();
      }
    });
  }

  /**
   * Clears the target first, then the fields, then each listener along with its view reference, so
   * no view keeps calling into the unbound fragment.
   */
  @Override
  public void unbind() {
    TrimCustomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrimLeftMin = null;
    target.tvTrimLeftSec = null;
    target.tvTrimLeftMs = null;
    target.tvTrimRightMin = null;
    target.tvTrimRightSec = null;
    target.tvTrimRightMs = null;

    applyView.setOnClickListener(null);
    applyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    undoLeftView.setOnClickListener(null);
    undoLeftView = null;
    undoRightView.setOnClickListener(null);
    undoRightView = null;
  }
}
