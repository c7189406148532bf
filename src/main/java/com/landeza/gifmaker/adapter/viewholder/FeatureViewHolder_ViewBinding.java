/*
 * Looks up FeatureViewHolder's main icon, description and root view in a row and assigns them. On
 * unbind it clears the three fields and drops the target. The icon and description are checked
 * against their widget types; the root is accepted as any View.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class FeatureViewHolder_ViewBinding implements Unbinder {
    private FeatureViewHolder target;

    public FeatureViewHolder_ViewBinding(FeatureViewHolder target, View source) {
        this.target = target;

        target.mMainIcon = Utils.findRequiredViewAsType(source, R.id.feature_main_icon, "field 'mMainIcon'", ImageView.class);
        target.mMainDesc = Utils.findRequiredViewAsType(source, R.id.feature_main_desc, "field 'mMainDesc'", TextView.class);
        target.mRootView = Utils.findRequiredView(source, 2131296629, "field 'mRootView'");
    }

    @Override
    public void unbind() {
        FeatureViewHolder target = this.target;
        // Calling unbind after it has already run throws, since target is null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainIcon = null;
        target.mMainDesc = null;
        target.mRootView = null;
    }
}
