/*
 * Assigns mThumbnail from the row view by id on construction and clears it on unbind. Clearing
 * target first makes a second unbind throw IllegalStateException.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class MediaViewHolder_ViewBinding implements Unbinder {
  private MediaViewHolder target;

  public MediaViewHolder_ViewBinding(MediaViewHolder target, View source) {
    this.target = target;

    // The quoted field name identifies the field in the error raised when iv_thumb is missing or
    // is not an ImageView.
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'mThumbnail'", ImageView.class);
  }

  @Override
  public void unbind() {
    MediaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
  }
}
