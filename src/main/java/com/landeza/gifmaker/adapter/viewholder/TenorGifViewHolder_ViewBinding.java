/*
 * Connects the cover image field of TenorGifViewHolder to its view in the cell layout by id, and
 * clears it again on unbind.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class TenorGifViewHolder_ViewBinding implements Unbinder {
  private TenorGifViewHolder target;

  public TenorGifViewHolder_ViewBinding(TenorGifViewHolder target, View source) {
    this.target = target;

    target.mGifCoverImage = Utils.findRequiredViewAsType(source, R.id.image_hit_grid_grid_cover, "field 'mGifCoverImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TenorGifViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGifCoverImage = null;
  }
}
