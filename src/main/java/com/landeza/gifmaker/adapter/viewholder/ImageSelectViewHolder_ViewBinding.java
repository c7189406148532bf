/*
 * Looks up the holder's two views by id from the row's root view and stores them in its @BindView
 * fields, and unbind clears them again; a second unbind throws IllegalStateException.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class ImageSelectViewHolder_ViewBinding implements Unbinder {
  private ImageSelectViewHolder target;

  public ImageSelectViewHolder_ViewBinding(ImageSelectViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view is not
    // an ImageView.
    target.mThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'mThumbnail'", ImageView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.iv_btn_delete, "field 'mBtnDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageSelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbnail = null;
    target.mBtnDelete = null;
  }
}
