/*
 * Fills the browse screen's search view, toolbar, tab layout, result list, progress layout and ad
 * container from a root view, and clears those fields on unbind. Each lookup throws if its id is
 * missing or the view has another type, so the layout must contain all six.
 */
package com.landeza.gifmaker.ui.tenor.activity.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.ProgressFrameLayout;
import com.google.android.material.tabs.TabLayout;

public class TenorScreen_ViewBinding implements Unbinder {
  private TenorScreen target;

  public TenorScreen_ViewBinding(TenorScreen target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mProgressFrameLayout = Utils.findRequiredViewAsType(source, R.id.vg_progress, "field 'mProgressFrameLayout'", ProgressFrameLayout.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'mAdContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TenorScreen target = this.target;
    // A binding can be unbound only once; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the six fields drops the activity's references to views from the unbound layout.
    target.mSearchView = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mRvContent = null;
    target.mProgressFrameLayout = null;
    target.mAdContainer = null;
  }
}
