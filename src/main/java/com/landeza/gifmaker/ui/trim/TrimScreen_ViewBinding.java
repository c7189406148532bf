/*
 * Connects a TrimScreen to its layout by filling its view fields. It also sets click listeners
 * that forward taps on five views to the screen's handler methods. The views that carry listeners
 * are kept in fields so that unbind can remove those listeners later. The constructor needs the
 * inflated layout as source, and unbind may run only once.
 */
package com.landeza.gifmaker.ui.trim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class TrimScreen_ViewBinding implements Unbinder {
  private TrimScreen target;

  /**
   * Views holding a click listener, kept only so unbind can detach it.
   */
  private View controlView;

  private View videoContainerView;

  private View customTrimView;

  private View applyView;

  private View hintView;

  public TrimScreen_ViewBinding(final TrimScreen target, View source) {
    this.target = target;

    // view is reused for each lookup. The two views that are both fields and click targets are
    // found once with findRequiredView and then cast, so a wrong type fails with the field named
    // in the message.
    View view;
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", ViewGroup.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.video_control, "field 'videoControlBtn' and method 'onControlClick'");
    target.videoControlBtn = Utils.castView(view, R.id.video_control, "field 'videoControlBtn'", ImageView.class);
    controlView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onControlClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onControlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video_view, "field 'videoContainer' and method 'onVideoViewClick'");
    target.videoContainer = Utils.castView(view, R.id.fl_video_view, "field 'videoContainer'", FrameLayout.class);
    videoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoViewClick();
      }
    });
    // The save button, the hint and the custom-trim container are only click targets; the screen
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onApply'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_container, "method 'onHintClick'");
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHintClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_trim_container, "method 'onCustomTrimClick'");
    customTrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomTrimClick();
      }
    });
  }

  /**
   * Clears this binder's target first so a second call throws. Then it nulls the screen's fields
   * and removes each listener, so the views stop calling into the screen.
   */
  @Override
  public void unbind() {
    TrimScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
    target.mToolbar = null;
    target.mVideoView = null;
    target.videoControlBtn = null;
    target.videoContainer = null;

    controlView.setOnClickListener(null);
    controlView = null;
    videoContainerView.setOnClickListener(null);
    videoContainerView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    hintView.setOnClickListener(null);
    hintView = null;
    customTrimView.setOnClickListener(null);
    customTrimView = null;
  }
}
