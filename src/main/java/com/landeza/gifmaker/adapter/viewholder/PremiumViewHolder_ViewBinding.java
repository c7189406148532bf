/*
 * Assigns mIcFeature, mTvTitle and mTvContent from the row view by id on construction and clears
 * all three on unbind. target is copied to a local and nulled before the fields are cleared, so a
 * repeated unbind sees null and throws IllegalStateException.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class PremiumViewHolder_ViewBinding implements Unbinder {
  private PremiumViewHolder target;

  public PremiumViewHolder_ViewBinding(PremiumViewHolder target, View source) {
    this.target = target;

    // Each quoted field name appears in the error raised if its id is absent or its view has
    // another type.
    target.mIcFeature = Utils.findRequiredViewAsType(source, R.id.ic_feature, "field 'mIcFeature'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PremiumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcFeature = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
