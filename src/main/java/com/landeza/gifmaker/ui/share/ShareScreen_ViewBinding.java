/*
 * Connects the share screen's layout to a ShareScreen. The constructor stores the toolbar, root
 * view, gif view, share list, gif control, video view, image preview, delete button and ad
 * container in the screen. Clicks on the gif view, gif control and delete button go to their
 * handlers, and touches on the video view go to onVideoViewClick. unbind clears every stored view
 * and removes the four listeners. A second call throws.
 */
package com.landeza.gifmaker.ui.share;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

import pl.droidsonroids.gif.GifImageView;

public class ShareScreen_ViewBinding implements Unbinder {
  private ShareScreen target;

  /**
   * These views received listeners and are kept so unbind can remove each one.
   */
  private View view2131296568;

  private View view2131296569;

  private View view2131297019;

  private View view2131296932;

  @SuppressLint("ClickableViewAccessibility")
  public ShareScreen_ViewBinding(final ShareScreen target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The root view and the delete button are stored as plain View, so any view class satisfies
    // them.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    // One lookup serves both the gifView field and its click handler, so the stored field and the
    // listened view are the same object.
    view = Utils.findRequiredView(source, R.id.gif_view, "field 'mGifView' and method 'onGifViewClick'");
    target.mGifView = Utils.castView(view, R.id.gif_view, "field 'mGifView'", GifImageView.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGifViewClick();
      }
    });
    target.mRvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'mRvShare'", RecyclerView.class);
    // The gif control is stored under a name different from its id, but the lookup still requires
    // the view to be an ImageView.
    view = Utils.findRequiredView(source, R.id.gif_control, "field 'gifControlButton' and method 'onGifControlClick'");
    target.gifControlButton = Utils.castView(view, R.id.gif_control, "field 'gifControlButton'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGifControlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView' and method 'onVideoViewClick'");
    target.mVideoView = Utils.castView(view, R.id.video_view, "field 'mVideoView'", VideoView.class);
    view2131297019 = view;
    // Touches, not clicks: onVideoViewClick runs for down, move and up events, and its return
    // value decides whether each event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onVideoViewClick();
      }
    });
    target.imagePreview = Utils.findRequiredViewAsType(source, R.id.image_preview, "field 'imagePreview'", ImageView.class);
    // The delete button goes into the field uncast and also gets a debounced click listener that
    // calls onDeleteClicked.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onDeleteClicked'");
    target.mBtnDelete = view;
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    target.mAdContainerView = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ShareScreen target = this.target;
    // Clearing target first makes any repeat unbind throw right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRootView = null;
    target.mGifView = null;
    target.mRvShare = null;
    target.gifControlButton = null;
    target.mVideoView = null;
    target.imagePreview = null;
    target.mBtnDelete = null;
    target.mAdContainerView = null;

    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    // The video view is detached with setOnTouchListener, matching the listener type it was given.
    view2131297019.setOnTouchListener(null);
    view2131297019 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
