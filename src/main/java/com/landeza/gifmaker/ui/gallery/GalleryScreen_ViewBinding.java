/*
 * Binds GalleryScreen's selection container, title, done view and ad container from a source view,
 * and routes debounced clicks on the done view to addAllPictureInFolder. Each required lookup
 * throws if the view is absent, and unbind reverses the binding once.
 */
package com.landeza.gifmaker.ui.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GalleryScreen_ViewBinding implements Unbinder {
   private GalleryScreen target;
   /**
    * Kept separately so unbind can still detach the click listener after the target's field has
    * been nulled.
    */
   private View toolbarDoneView;

   public GalleryScreen_ViewBinding(final GalleryScreen target, View source) {
      this.target = target;
      target.mViewSelectContainer = Utils.findRequiredView(source, 2131296436, "field 'mViewSelectContainer'");
      target.mToolbarTitle = Utils.findRequiredViewAsType(source, 2131296938, "field 'mToolbarTitle'", TextView.class);
      View view = Utils.findRequiredView(source, 2131296933, "field 'mToolbarDone' and method 'addAllPictureInFolder'");
      target.mToolbarDone = view;
      this.toolbarDoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.addAllPictureInFolder();
         }
      });
      target.mAdContainer = Utils.findRequiredViewAsType(source, 2131296331, "field 'mAdContainer'", ViewGroup.class);
   }

   public void unbind() {
      GalleryScreen target = this.target;
      if(target != null) {
         // Clearing the target first makes a second unbind take the else branch and throw.
         this.target = null;
         target.mViewSelectContainer = null;
         target.mToolbarTitle = null;
         target.mToolbarDone = null;
         target.mAdContainer = null;
         // Removing the listener drops the anonymous class's reference to the screen.
         this.toolbarDoneView.setOnClickListener(null);
         this.toolbarDoneView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
