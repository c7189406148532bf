/*
 * Connects the six view fields of StickerViewHolder to the views of its row layout, and releases
 * them again. The constructor looks up each view by id in source and casts it to the field's type.
 * unbind clears the fields and may be called only once.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

import io.apptik.widget.MultiSlider;

public class StickerViewHolder_ViewBinding implements Unbinder {
  private StickerViewHolder target;

  public StickerViewHolder_ViewBinding(StickerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // source or the view has another type.
    target.textPreview = Utils.findRequiredViewAsType(source, R.id.sticker_item_tv_preview, "field 'textPreview'", TextView.class);
    target.stickerThumb = Utils.findRequiredViewAsType(source, R.id.sticker_item_img_preview, "field 'stickerThumb'", ImageView.class);
    target.frameStart = Utils.findRequiredViewAsType(source, R.id.tv_frame_start, "field 'frameStart'", TextView.class);
    target.frameEnd = Utils.findRequiredViewAsType(source, R.id.tv_frame_end, "field 'frameEnd'", TextView.class);
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.multi_slider, "field 'mSlider'", MultiSlider.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.btn_delete_sticker, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickerViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPreview = null;
    target.stickerThumb = null;
    target.frameStart = null;
    target.frameEnd = null;
    target.mSlider = null;
    target.deleteBtn = null;
  }
}
