package com.landeza.gifmaker.ui.recorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScreenRecordScreen_ViewBinding implements Unbinder {
  private ScreenRecordScreen target;

  public ScreenRecordScreen_ViewBinding(ScreenRecordScreen target, View source) {
    this.target = target;

    target.mTvCountDown = Utils.findRequiredViewAsType(source, 2131296973, "field 'mTvCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreenRecordScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountDown = null;
  }
}
