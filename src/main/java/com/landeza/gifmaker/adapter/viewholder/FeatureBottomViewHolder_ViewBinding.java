/*
 * Fills FeatureBottomViewHolder's icon, root and sale badge fields from a row view, and clears
 * them in unbind. Only the icon is checked against a widget type; the other two are taken as plain
 * Views.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class FeatureBottomViewHolder_ViewBinding implements Unbinder {
  private FeatureBottomViewHolder target;

  public FeatureBottomViewHolder_ViewBinding(FeatureBottomViewHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, 2131296309, "field 'mIcon'", ImageView.class);
    target.mRoot = Utils.findRequiredView(source, 2131296310, "field 'mRoot'");
    target.saleIcon = Utils.findRequiredView(source, R.id.sale_icon, "field 'saleIcon'");
  }

  @Override
  public void unbind() {
    FeatureBottomViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mRoot = null;
    target.saleIcon = null;
  }
}
