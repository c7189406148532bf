/*
 * Assigns mActionIcon, mActionDesc and mProSign from the row view by id on construction and clears
 * all three on unbind. target is copied to a local and nulled before the fields are cleared, so a
 * second unbind throws IllegalStateException.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class SingleActionViewHolder_ViewBinding implements Unbinder {
  private SingleActionViewHolder target;

  public SingleActionViewHolder_ViewBinding(SingleActionViewHolder target, View source) {
    this.target = target;

    // Each quoted field name appears in the error raised if its id is absent or the view is not of
    // the expected class.
    target.mActionIcon = Utils.findRequiredViewAsType(source, R.id.iv_action_icon, "field 'mActionIcon'", ImageView.class);
    target.mActionDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mActionDesc'", TextView.class);
    target.mProSign = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'mProSign'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleActionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionIcon = null;
    target.mActionDesc = null;
    target.mProSign = null;
  }
}
