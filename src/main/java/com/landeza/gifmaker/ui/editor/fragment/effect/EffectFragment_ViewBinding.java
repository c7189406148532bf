/*
 * Points EffectFragment's list field at the view with id rv_effect in the given root, throwing if
 * it is missing or not a RecyclerView, and clears the field on unbind.
 */
package com.landeza.gifmaker.ui.editor.fragment.effect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class EffectFragment_ViewBinding implements Unbinder {
  private EffectFragment target;

  public EffectFragment_ViewBinding(EffectFragment target, View source) {
    this.target = target;

    target.mRvEffect = Utils.findRequiredViewAsType(source, R.id.rv_effect, "field 'mRvEffect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EffectFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvEffect = null;
  }
}
