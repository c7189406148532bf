/*
 * Looks up the splash screen's ad container, timer button and shimmer layout in the given root
 * view and stores them in the target's fields, then nulls those fields again on unbind. Each
 * lookup throws if the id is absent or the view has another type.
 */
package com.landeza.gifmaker.ui.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.landeza.gifmaker.R;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    target.mAdViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'mAdViewContainer'", ViewGroup.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", Button.class);
    target.mShimerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashScreen target = this.target;
    // A binding can be cleared only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdViewContainer = null;
    target.mTvTimer = null;
    target.mShimerLayout = null;
  }
}
