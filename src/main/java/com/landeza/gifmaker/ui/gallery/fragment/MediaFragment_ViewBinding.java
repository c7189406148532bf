/*
 * Looks up MediaFragment's required media list and progress layout from a source view, throwing if
 * either is missing. unbind nulls both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.landeza.gifmaker.ui.gallery.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.customize.views.ProgressFrameLayout;

public class MediaFragment_ViewBinding implements Unbinder {
   private MediaFragment target;

   public MediaFragment_ViewBinding(MediaFragment target, View source) {
      this.target = target;
      // The cast repeats the type already checked by findRequiredViewAsType.
      target.mRvMedia = (RecyclerView)Utils.findRequiredViewAsType(source, 2131296797, "field 'mRvMedia'", RecyclerView.class);
      target.mProgressFrameLayout = (ProgressFrameLayout)Utils.findRequiredViewAsType(source, 2131296756, "field 'mProgressFrameLayout'", ProgressFrameLayout.class);
   }

   public void unbind() {
      MediaFragment target = this.target;
      if(target != null) {
         this.target = null;
         target.mRvMedia = null;
         target.mProgressFrameLayout = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
