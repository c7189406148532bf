/*
 * Assigns mIcon and mDesc from the row view by id on construction and clears them on unbind.
 * Nulling target first makes a repeated unbind throw IllegalStateException.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class ShareViewHolder_ViewBinding implements Unbinder {
  private ShareViewHolder target;

  public ShareViewHolder_ViewBinding(ShareViewHolder target, View source) {
    this.target = target;

    // Each quoted field name appears in the error raised when its id is missing or the view has
    // the wrong type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_resource_icon, "field 'mIcon'", ImageView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_resource_content, "field 'mDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mDesc = null;
  }
}
