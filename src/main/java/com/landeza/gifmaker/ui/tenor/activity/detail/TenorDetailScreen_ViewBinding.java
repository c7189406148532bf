/*
 * Fills the detail screen's ad container, toolbar, video view, loading view and action list from
 * the root view, and nulls them again on unbind. Each lookup throws if the id is missing. The
 * loading view is fetched without a type check because its field is a plain View, while the others
 * must match their declared types.
 */
package com.landeza.gifmaker.ui.tenor.activity.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class TenorDetailScreen_ViewBinding implements Unbinder {
  private TenorDetailScreen target;

  public TenorDetailScreen_ViewBinding(TenorDetailScreen target, View source) {
    this.target = target;

    target.mAdContainerView = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'mAdContainerView'", ViewGroup.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", SimpleExoPlayerView.class);
    target.mViewLoading = Utils.findRequiredView(source, R.id.vg_loading, "field 'mViewLoading'");
    target.mRvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'mRvAction'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TenorDetailScreen target = this.target;
    // unbind may run once per binding; a repeat call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainerView = null;
    target.mToolbar = null;
    target.mVideoView = null;
    target.mViewLoading = null;
    target.mRvAction = null;
  }
}
