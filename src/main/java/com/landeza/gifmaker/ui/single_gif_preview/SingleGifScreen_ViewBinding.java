/*
 * Connects SingleGifScreen's annotated fields and click handlers to the views under a root view.
 * Each required view is found by id, cast, stored in the activity's field and, where it has a
 * handler, given a debouncing click listener that calls that handler. Clickable views are kept
 * here so unbind can detach their listeners later; unbind clears all of them and may run only
 * once.
 */
package com.landeza.gifmaker.ui.single_gif_preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

import pl.droidsonroids.gif.GifImageView;

public class SingleGifScreen_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    private SingleGifScreen target;

    private View viewGifPreview;

    private View viewGifControl;

    private View viewShare;

    private View viewInfo;

    private View viewDelete;

    public SingleGifScreen_ViewBinding(final SingleGifScreen target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; the description names both the field and the method so the
        // error says which binding failed.
        view = Utils.findRequiredView(source, R.id.gif_view, "field 'mGifPreview' and method 'onGifViewClick'");
        target.mGifPreview = Utils.castView(view, R.id.gif_view, "field 'mGifPreview'", GifImageView.class);
        viewGifPreview = view;
        // DebouncingOnClickListener drops a rapid second click, so a double tap does not toggle
        // playback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGifViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_control, "field 'gifControlButton' and method 'onGifControlClick'");
        target.gifControlButton = Utils.castView(view, R.id.gif_control, "field 'gifControlButton'", ImageView.class);
        viewGifControl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGifControlClick();
            }
        });
        // The ad container and the action list are bound as fields only, with no click handler.
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_ad_container, "field 'mAdContainer'", ViewGroup.class);
        target.mRvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'mRvAction'", RecyclerView.class);
        // The share, info and delete containers get click handlers but no activity field, so they
        // are reachable only through the view references kept here.
        view = Utils.findRequiredView(source, R.id.tv_share_container, "method 'onShareClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail_container, "method 'onInfoClick'");
        viewInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_container, "method 'onDeleteClick'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        SingleGifScreen target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGifPreview = null;
        target.gifControlButton = null;
        target.mAdContainer = null;
        target.mRvAction = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click listeners after unbind.
        viewGifPreview.setOnClickListener(null);
        viewGifPreview = null;
        viewGifControl.setOnClickListener(null);
        viewGifControl = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewInfo.setOnClickListener(null);
        viewInfo = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
