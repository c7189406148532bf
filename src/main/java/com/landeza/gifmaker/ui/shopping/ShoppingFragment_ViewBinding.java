/*
 * Stores the five ShoppingView items of the shop fragment's layout in a ShoppingFragment. unbind
 * sets them back to null, and it works only once for each binding.
 */
package com.landeza.gifmaker.ui.shopping;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.customize.views.ShoppingView;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    // Every view is required. A missing id, or a view that is not a ShoppingView, makes
    // construction throw IllegalStateException.
    target.viewBigSale = Utils.findRequiredViewAsType(source, 2131297011, "field 'viewBigSale'", ShoppingView.class);
    target.viewFirstSale = Utils.findRequiredViewAsType(source, 2131297012, "field 'viewFirstSale'", ShoppingView.class);
    target.viewPremium = Utils.findRequiredViewAsType(source, 2131297016, "field 'viewPremium'", ShoppingView.class);
    target.viewRemoveAds = Utils.findRequiredViewAsType(source, 2131297017, "field 'viewRemoveAds'", ShoppingView.class);
    target.viewGifToImage = Utils.findRequiredViewAsType(source, 2131297013, "field 'viewGifToImage'", ShoppingView.class);
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of writing to the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBigSale = null;
    target.viewFirstSale = null;
    target.viewPremium = null;
    target.viewRemoveAds = null;
    target.viewGifToImage = null;
  }
}
