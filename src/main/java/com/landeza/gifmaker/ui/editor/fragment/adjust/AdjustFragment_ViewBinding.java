/*
 * Binds AdjustFragment's five view fields and wires the cancel and done views to onCancelClick and
 * onDone. Each lookup throws if its id is missing or has the wrong type. Those two clickable views
 * are kept only so that unbind can detach their listeners; unbind clears the fragment's fields and
 * fails if it is called a second time.
 */
package com.landeza.gifmaker.ui.editor.fragment.adjust;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class AdjustFragment_ViewBinding implements Unbinder {
  private AdjustFragment target;

  private View cancelView;

  private View doneView;

  public AdjustFragment_ViewBinding(final AdjustFragment target, View source) {
    this.target = target;

    View view;
    target.mLayoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'mLayoutMain'");
    target.mRvAdjust = Utils.findRequiredViewAsType(source, R.id.rv_adjust, "field 'mRvAdjust'", RecyclerView.class);
    target.mViewSeekbar = Utils.findRequiredView(source, R.id.view_seekbar, "field 'mViewSeekbar'");
    target.mSkValue = Utils.findRequiredViewAsType(source, R.id.sk_value, "field 'mSkValue'", SeekBar.class);
    target.adjustValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'adjustValue'", TextView.class);
    // The cancel and done views are not stored on the fragment, only in this binding for later
    // cleanup.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    cancelView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "method 'onDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    AdjustFragment target = this.target;
    // Clearing target right after this check makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutMain = null;
    target.mRvAdjust = null;
    target.mViewSeekbar = null;
    target.mSkValue = null;
    target.adjustValue = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
