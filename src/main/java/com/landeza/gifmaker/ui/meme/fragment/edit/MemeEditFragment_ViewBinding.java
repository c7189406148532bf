/*
 * Fills MemeEditFragment's six view fields from a source view and nulls them all again in unbind.
 * Five fields come from c_2.d calls with the same numeric id as the fragment's @BindView, a field
 * label and an expected class. mSavingProgressBar comes from c_2.c, which takes no class because
 * the field is a plain View.
 */
package com.landeza.gifmaker.ui.meme.fragment.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.landeza.gifmaker.customize.views.StrokeEditText;

public class MemeEditFragment_ViewBinding implements Unbinder {
  private MemeEditFragment target;

  public MemeEditFragment_ViewBinding(MemeEditFragment target, View source) {
    this.target = target;

    target.mMemeImage = c_2.d(source, 2131296686, "field 'mMemeImage'", FrameLayout.class);
    target.mImage = c_2.d(source, 2131296604, "field 'mImage'", ImageView.class);
    target.memeContainer = c_2.d(source, 2131296685, "field 'memeContainer'", FrameLayout.class);
    target.mEdtTopText = c_2.d(source, 2131296989, "field 'mEdtTopText'", StrokeEditText.class);
    target.mEdtBottomText = c_2.d(source, 2131296971, "field 'mEdtBottomText'", StrokeEditText.class);
    // No cast target is given here, matching the View type of mSavingProgressBar.
    target.mSavingProgressBar = c_2.c(source, 2131296804, "field 'mSavingProgressBar'");
  }

  @Override
  public void unbind() {
    MemeEditFragment target = this.target;
    // Because target is nulled on the first call, calling unbind twice throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMemeImage = null;
    target.mImage = null;
    target.memeContainer = null;
    target.mEdtTopText = null;
    target.mEdtBottomText = null;
    target.mSavingProgressBar = null;
  }
}
