/*
 * Fills the four @BindView fields from the row view by id on construction and clears them on
 * unbind. target is nulled first, so a second unbind throws IllegalStateException.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class QuickToolViewHolder_ViewBinding implements Unbinder {
  private QuickToolViewHolder target;

  public QuickToolViewHolder_ViewBinding(QuickToolViewHolder target, View source) {
    this.target = target;

    // mTvPro and mRootView are declared as plain View, so they are fetched without a type check.
    // The other two are checked as ImageView and TextView, and each quoted name appears in the
    // error raised for a missing or mistyped view.
    target.mTvPro = Utils.findRequiredView(source, R.id.tv_pro, "field 'mTvPro'");
    target.mMainIcon = Utils.findRequiredViewAsType(source, R.id.iv_main_icon, "field 'mMainIcon'", ImageView.class);
    target.mMainDesc = Utils.findRequiredViewAsType(source, R.id.tv_quick_tool_desc, "field 'mMainDesc'", TextView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
  }

  @Override
  public void unbind() {
    QuickToolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPro = null;
    target.mMainIcon = null;
    target.mMainDesc = null;
    target.mRootView = null;
  }
}
