/*
 * Points FrameFragment's list field at the view with id rv_frame in the given root, throwing if it
 * is missing or not a RecyclerView, and clears the field on unbind. Unbinding a second time
 * throws.
 */
package com.landeza.gifmaker.ui.editor.fragment.frame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class FrameFragment_ViewBinding implements Unbinder {
  private FrameFragment target;

  public FrameFragment_ViewBinding(FrameFragment target, View source) {
    this.target = target;

    target.mRvFrame = Utils.findRequiredViewAsType(source, R.id.rv_frame, "field 'mRvFrame'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FrameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFrame = null;
  }
}
