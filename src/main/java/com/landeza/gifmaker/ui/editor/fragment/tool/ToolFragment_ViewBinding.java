/*
 * Fills ToolFragment's only bound field, the tool list, from an inflated layout. The lookup
 * requires a view of type RecyclerView, and unbind clears the target first and then the field, so
 * repeated calls do nothing.
 */
package com.landeza.gifmaker.ui.editor.fragment.tool;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class ToolFragment_ViewBinding implements Unbinder {
   private ToolFragment target;

   public ToolFragment_ViewBinding(ToolFragment target, View source) {
      this.target = target;
      target.mRvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'mRvTool'", RecyclerView.class);
   }

   public void unbind() {
      ToolFragment target = this.target;

      if (target != null) {
         this.target = null;
         target.mRvTool = null;
      }
   }
}
