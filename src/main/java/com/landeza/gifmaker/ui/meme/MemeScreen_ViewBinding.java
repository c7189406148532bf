/*
 * Connects a MemeScreen to its views inside a source view and forwards clicks on the done button
 * to the screen's onDone(). The constructor fills four fields of the target from required lookups
 * by resource id, and unbind() reverses that work. unbind() nulls those fields and detaches the
 * click listener, so it must run only once per binding.
 */
package com.landeza.gifmaker.ui.meme;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class MemeScreen_ViewBinding implements Unbinder {
  private MemeScreen target;

  /**
   * Holds the done button view so that unbind() can remove the listener set on it in the
   * constructor.
   */
  private View view2131296933;

  public MemeScreen_ViewBinding(MemeScreen target, View source) {
    this.target = target;

    View view;
    target.mMemeContainer = Utils.findRequiredViewAsType(source, R.id.meme_container, "field 'mMemeContainer'", FrameLayout.class);
    target.toolContainer = Utils.findRequiredViewAsType(source, R.id.tool_container, "field 'toolContainer'", FrameLayout.class);
    // The done button is looked up once as a plain View and then cast, because the same view both
    // fills mToolbarDone and gets the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_done, "field 'mToolbarDone' and method 'onDone'");
    target.mToolbarDone = Utils.castView(view, R.id.toolbar_done, "field 'mToolbarDone'", ImageView.class);
    view2131296933 = view;
    // The debouncing listener calls doClick, which calls target.onDone() through the captured
    // constructor parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MemeScreen target = this.target;
    // target is nulled on the first call, so a second unbind() fails fast here and the listener is
    // not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mMemeContainer = null;
    target.toolContainer = null;
    target.mToolbarDone = null;
    target.mToolbar = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
  }
}
