/*
 * Connects the recorder screen's layout to a RecordScreen. The constructor looks up each required
 * view in the source hierarchy, stores it in the screen's fields, and attaches listeners that pass
 * video touches and gif-control clicks to the screen's handlers. unbind reverses all of this, and
 * it may run only once for each binding.
 */
package com.landeza.gifmaker.ui.recorder;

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

public class RecordScreen_ViewBinding implements Unbinder {
  private RecordScreen target;

  /**
   * The views that received listeners are kept here so unbind can detach those listeners later.
   */
  private View view2131297009;

  private View view2131296569;

  @SuppressLint("ClickableViewAccessibility")
  public RecordScreen_ViewBinding(RecordScreen target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, if the
    // layout has no view with this id, and castView throws if the view is not a VideoView.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView' and method 'onVideoViewClick'");
    target.mVideoView = Utils.castView(view, R.id.video_view, "field 'mVideoView'", VideoView.class);
    view2131297009 = view;
    // A touch listener fires for every touch event (down, each move, up), so onVideoViewClick runs
    // several times in one tap, and its boolean return decides whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onVideoViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_control, "field 'mGifControl' and method 'onGifControlClick'");
    target.mGifControl = Utils.castView(view, R.id.gif_control, "field 'mGifControl'", ImageView.class);
    view2131296569 = view;
    // The debouncing listener drops a click that comes before its posted re-enable has run, so a
    // fast double tap calls onGifControlClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGifControlClick();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'mRvAction'", RecyclerView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RecordScreen target = this.target;
    // The first call clears target, so a second call throws instead of failing later on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mGifControl = null;
    target.mToolbar = null;
    target.mRvAction = null;
    target.mAdContainer = null;

    view2131297009.setOnTouchListener(null);
    view2131297009 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
  }
}
