/*
 * Fills mFlagImg and mTvCountry from the row view by id when constructed and nulls them on unbind.
 * target is cleared first, so a repeated unbind finds it null and throws IllegalStateException.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class LanguageViewHolder_ViewBinding implements Unbinder {
  private LanguageViewHolder target;

  public LanguageViewHolder_ViewBinding(LanguageViewHolder target, View source) {
    this.target = target;

    // The quoted name appears in the error raised when the id is absent or the view has the wrong
    // type.
    target.mFlagImg = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mFlagImg'", ImageView.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlagImg = null;
    target.mTvCountry = null;
  }
}
