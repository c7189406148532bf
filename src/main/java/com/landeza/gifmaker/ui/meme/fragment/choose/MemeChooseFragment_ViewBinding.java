/*
 * Fills MemeChooseFragment's four view fields from a source view and clears them again on unbind.
 * Each field is assigned from a butterknife.b.c_2.d call with the same numeric id as its @BindView
 * in the fragment, a field label and the expected class.
 */
package com.landeza.gifmaker.ui.meme.fragment.choose;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.landeza.gifmaker.customize.views.ProgressFrameLayout;
import com.google.android.material.tabs.TabLayout;

public class MemeChooseFragment_ViewBinding implements Unbinder {
  private MemeChooseFragment target;

  public MemeChooseFragment_ViewBinding(MemeChooseFragment target, View source) {
    this.target = target;

    target.mProgressFrameLayout = butterknife.b.c_2.d(source, 2131296756, "field 'mProgressFrameLayout'", ProgressFrameLayout.class);
    target.mRvMeme = butterknife.b.c_2.d(source, 2131296798, "field 'mRvMeme'", RecyclerView.class);
    target.mTabLayout = butterknife.b.c_2.d(source, 2131296881, "field 'mTabLayout'", TabLayout.class);
    target.mAdContainer = butterknife.b.c_2.d(source, 2131296331, "field 'mAdContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MemeChooseFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.mProgressFrameLayout = null;
    target.mRvMeme = null;
    target.mTabLayout = null;
    target.mAdContainer = null;
  }
}
