/*
 * Connects STextFormatFragment's layout fields to the views of an inflated layout, and clears them
 * again. The constructor looks up each id in the source view and checks that the view has the
 * field's type. unbind nulls the stored target first, so a second call finds nothing and does
 * nothing.
 */
package com.landeza.gifmaker.ui.editor.fragment.sticker.text;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.ColorPickerSeekBar;
import com.google.android.material.tabs.TabLayout;

public class STextFormatFragment_ViewBinding implements Unbinder {
   private STextFormatFragment target;

   /**
    * Each string names the field it fills and is used in the error that findRequiredViewAsType
    * reports when a view is missing or has a different type.
    */
   public STextFormatFragment_ViewBinding(STextFormatFragment target, View source) {
      this.target = target;
      target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.text_format_tab, "field 'mTabLayout'", TabLayout.class);
      target.mTextRecyclerView = Utils.findRequiredViewAsType(source, R.id.text_recycler_view, "field 'mTextRecyclerView'", RecyclerView.class);
      target.textFormatLayout = Utils.findRequiredViewAsType(source, R.id.text_format_layout, "field 'textFormatLayout'", LinearLayout.class);
      target.colorPickerLayout = Utils.findRequiredViewAsType(source, R.id.color_layout, "field 'colorPickerLayout'", LinearLayout.class);
      target.colorPickerSeekBar = Utils.findRequiredViewAsType(source, R.id.text_color_seekbar, "field 'colorPickerSeekBar'", ColorPickerSeekBar.class);
      target.transparentPickerSeekbar = Utils.findRequiredViewAsType(source, R.id.transparent_seekbar, "field 'transparentPickerSeekbar'", ColorPickerSeekBar.class);
      target.darkPickerSeekbar = Utils.findRequiredViewAsType(source, R.id.dark_seekbar, "field 'darkPickerSeekbar'", ColorPickerSeekBar.class);
   }

   public void unbind() {
      // The target is cleared before its fields are nulled, so only the first call touches the
      // fragment.
      STextFormatFragment target = this.target;

      if (target != null) {
         this.target = null;
         target.mTabLayout = null;
         target.mTextRecyclerView = null;
         target.textFormatLayout = null;
         target.colorPickerLayout = null;
         target.colorPickerSeekBar = null;
         target.transparentPickerSeekbar = null;
         target.darkPickerSeekbar = null;
      }
   }
}
