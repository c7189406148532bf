/*
 * Assigns mStickerThumb from the row view by id on construction and clears it on unbind. Nulling
 * target first makes a repeated unbind throw IllegalStateException.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class StickerResourceViewHolder_ViewBinding implements Unbinder {
  private StickerResourceViewHolder target;

  public StickerResourceViewHolder_ViewBinding(StickerResourceViewHolder target, View source) {
    this.target = target;

    // The quoted name appears in the error raised when iv_sticker_thumb is absent or is not an
    // ImageView.
    target.mStickerThumb = Utils.findRequiredViewAsType(source, R.id.iv_sticker_thumb, "field 'mStickerThumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickerResourceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStickerThumb = null;
  }
}
