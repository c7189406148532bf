/*
 * Connects the icon and caption fields of ToolViewHolder to their views by id and clears them on
 * unbind. Each lookup fails with an exception if its view is missing or has another type.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class ToolViewHolder_ViewBinding implements Unbinder {
  private ToolViewHolder target;

  public ToolViewHolder_ViewBinding(ToolViewHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.tool_item_img_icon, "field 'mIcon'", ImageView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tool_item_tv_desc, "field 'mDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw.
    this.target = null;

    target.mIcon = null;
    target.mDesc = null;
  }
}
