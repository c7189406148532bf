/*
 * Stores the shop screen's required toolbar in a ShoppingScreen, and unbind clears it again.
 */
package com.landeza.gifmaker.ui.shopping;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShoppingScreen_ViewBinding implements Unbinder {
  private ShoppingScreen target;

  public ShoppingScreen_ViewBinding(ShoppingScreen target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, 2131296930, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ShoppingScreen target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
