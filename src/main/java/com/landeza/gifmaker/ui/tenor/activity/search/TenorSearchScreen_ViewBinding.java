/*
 * Fills TenorSearchScreen's five view fields from a root view, and nulls them again on unbind.
 */
package com.landeza.gifmaker.ui.tenor.activity.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.ProgressFrameLayout;

public class TenorSearchScreen_ViewBinding implements Unbinder {
  private TenorSearchScreen target;

  /**
   * Each lookup is required: findRequiredViewAsType fails when the id is absent or the view has
   * another type, and its message names the quoted field.
   */
  public TenorSearchScreen_ViewBinding(TenorSearchScreen target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", SearchView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", ViewGroup.class);
    target.mProgressFrameLayout = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressFrameLayout'", ProgressFrameLayout.class);
  }

  /**
   * Clears its own target first, so a second call throws. No listeners are set here, so unbinding
   * only nulls the fields.
   */
  @Override
  public void unbind() {
    TenorSearchScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mToolbar = null;
    target.mRvContent = null;
    target.mAdContainer = null;
    target.mProgressFrameLayout = null;
  }
}
