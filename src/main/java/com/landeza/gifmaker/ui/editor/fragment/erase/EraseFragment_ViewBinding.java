/*
 * Fills EraseFragment's seek bar, preview dot and dot container fields from the given root view by
 * id, and nulls them on unbind. Each lookup throws if its view is missing, and the seek bar lookup
 * also checks the view's type.
 */
package com.landeza.gifmaker.ui.editor.fragment.erase;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class EraseFragment_ViewBinding implements Unbinder {
  private EraseFragment target;

  public EraseFragment_ViewBinding(EraseFragment target, View source) {
    this.target = target;

    target.editSeekbar = Utils.findRequiredViewAsType(source, R.id.edit_seekbar, "field 'editSeekbar'", SeekBar.class);
    target.maxDrawView = Utils.findRequiredView(source, R.id.draw_max_view, "field 'maxDrawView'");
    target.drawMaxContainer = Utils.findRequiredView(source, R.id.draw_max_container, "field 'drawMaxContainer'");
  }

  @Override
  public void unbind() {
    EraseFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSeekbar = null;
    target.maxDrawView = null;
    target.drawMaxContainer = null;
  }
}
