package com.landeza.gifmaker.ui.meme;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.b.c_2;

/**
 * Binds MemeScreen's fields from one source view. The done button view is also given the click
 * listener that calls onDone.
 */
public class MemeScreen_ViewBinding implements Unbinder {
  private MemeScreen target;

  /**
   * Holds the done button view that the click listener below is attached to.
   */
  private View view2131296933;

  public MemeScreen_ViewBinding(MemeScreen target, View source) {
    this.target = target;

    View view;
    target.mMemeContainer = c_2.d(source, 2131296685, "field 'mMemeContainer'", FrameLayout.class);
    target.toolContainer = c_2.d(source, 2131296927, "field 'toolContainer'", FrameLayout.class);
    // The done view is looked up once and used for both the field and the listener.
    view = c_2.c(source, 2131296933, "field 'mToolbarDone' and method 'onDone'");
    target.mToolbarDone = c_2.b(view, 2131296933, "field 'mToolbarDone'", ImageView.class);
    view2131296933 = view;
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    target.mToolbar = c_2.d(source, 2131296930, "field 'mToolbar'", Toolbar.class);
  }
}
