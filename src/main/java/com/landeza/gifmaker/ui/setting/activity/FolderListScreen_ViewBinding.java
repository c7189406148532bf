/*
 * Connects the folder-list settings layout to a FolderListScreen. The constructor stores the
 * toolbar, folder list, empty-state view and save-path text, then sends clicks on the back, reset
 * and toolbar done buttons to goBack, resetDefault and save. unbind clears the stored views and
 * removes the three listeners, and it may be called only once.
 */
package com.landeza.gifmaker.ui.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class FolderListScreen_ViewBinding implements Unbinder {
  private FolderListScreen target;

  /**
   * These buttons are not stored in the screen. They are kept here only so unbind can remove their
   * listeners.
   */
  private View view2131296387;

  private View view2131296393;

  private View view2131296933;

  public FolderListScreen_ViewBinding(final FolderListScreen target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvFolder = Utils.findRequiredViewAsType(source, R.id.rv_folder, "field 'mRvFolder'", RecyclerView.class);
    // This is stored as a plain View without a cast, so the empty-state view can be any view
    // class.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mTxtSavePath = Utils.findRequiredViewAsType(source, R.id.txt_save_path, "field 'mTxtSavePath'", TextView.class);
    // Each required lookup throws IllegalStateException, naming the bound method, if the layout
    // lacks the id. So all three buttons must exist.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'goBack'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'resetDefault'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetDefault();
      }
    });
    // The done button inside the toolbar sends its clicks to save.
    view = Utils.findRequiredView(source, R.id.toolbar_done, "method 'save'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    FolderListScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvFolder = null;
    target.mEmptyView = null;
    target.mTxtSavePath = null;

    // Removing the listeners drops the anonymous listener objects, which hold the screen, so the
    // buttons stop referring to it.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
  }
}
