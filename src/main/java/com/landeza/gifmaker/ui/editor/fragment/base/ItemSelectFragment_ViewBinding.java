/*
 * Connects ItemSelectFragment to its inflated layout. The constructor finds the recycler view, tab
 * layout and gallery container by id and casts them into the fragment's fields. It also sends
 * gallery button clicks to onGalleryClick through a debouncing listener. unbind reverses all of
 * this and throws if the bindings were already cleared.
 */
package com.landeza.gifmaker.ui.editor.fragment.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;
import com.google.android.material.tabs.TabLayout;

public class ItemSelectFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null target is how a second unbind call is detected.
     */
    private ItemSelectFragment target;
    private View galleryButton;

    public ItemSelectFragment_ViewBinding(final ItemSelectFragment itemSelectFragment, View view) {
        this.target = itemSelectFragment;
        itemSelectFragment.mStickerRecyclerView = Utils.findRequiredViewAsType(view, R.id.rvSticker, "field 'mStickerRecyclerView'", RecyclerView.class);
        itemSelectFragment.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayoutSticker, "field 'mTabLayout'", TabLayout.class);
        itemSelectFragment.galleryContainer = Utils.findRequiredViewAsType(view, R.id.galleryContainer, "field 'galleryContainer'", LinearLayout.class);
        // The button is kept only so that unbind can detach its click listener; a missing id makes
        // the lookup fail with a message naming onGalleryClick.
        View button = Utils.findRequiredView(view, R.id.btnGallery, "method 'onGalleryClick'");
        this.galleryButton = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                itemSelectFragment.onGalleryClick();
            }
        });
    }

    @Override
    public void unbind() {
        ItemSelectFragment itemSelectFragment = this.target;
        if (itemSelectFragment != null) {
            // The fragment's view fields and the button listener are cleared so that neither side
            // keeps references to the other.
            this.target = null;
            itemSelectFragment.mStickerRecyclerView = null;
            itemSelectFragment.mTabLayout = null;
            itemSelectFragment.galleryContainer = null;
            this.galleryButton.setOnClickListener(null);
            this.galleryButton = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
