/*
 * Connects the screen-recording layout to a ScreenRecordScreen. The countdown text view is stored
 * in the screen, and unbind clears it.
 */
package com.landeza.gifmaker.ui.recorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class ScreenRecordScreen_ViewBinding implements Unbinder {
  private ScreenRecordScreen target;

  public ScreenRecordScreen_ViewBinding(ScreenRecordScreen target, View source) {
    this.target = target;

    // The text view is required: a missing id or a view that is not a TextView makes construction
    // throw.
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreenRecordScreen target = this.target;
    // Throws on a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountDown = null;
  }
}
