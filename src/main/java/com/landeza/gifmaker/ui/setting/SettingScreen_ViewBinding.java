/*
 * Stores the settings layout's required toolbar in a SettingScreen, and unbind clears it again.
 */
package com.landeza.gifmaker.ui.setting;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class SettingScreen_ViewBinding implements Unbinder {
  private SettingScreen target;

  public SettingScreen_ViewBinding(SettingScreen target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SettingScreen target = this.target;
    // A repeat unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
