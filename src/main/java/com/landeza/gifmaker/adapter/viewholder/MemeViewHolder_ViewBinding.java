/*
 * Assigns mMemeThumb from the row view by id on construction and clears it on unbind. Nulling
 * target first makes a second unbind throw IllegalStateException.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class MemeViewHolder_ViewBinding implements Unbinder {
  private MemeViewHolder target;

  public MemeViewHolder_ViewBinding(MemeViewHolder target, View source) {
    this.target = target;

    // The quoted name appears in the error raised when iv_meme_thumb is absent or is not an
    // ImageView.
    target.mMemeThumb = Utils.findRequiredViewAsType(source, R.id.iv_meme_thumb, "field 'mMemeThumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemeThumb = null;
  }
}
