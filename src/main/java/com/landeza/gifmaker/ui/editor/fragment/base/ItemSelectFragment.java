/*
 * An abstract editor fragment that lets the user pick the source image of an overlay item, either
 * from tabbed sticker sets or, when the subclass allows it, from the gallery screen. setupViews
 * turns the StickerManager's sets for stickerFilter into tabs and creates an empty horizontal
 * list. initData then attaches to the preview's StickerView and selects the first tab. It either
 * takes the item already being edited or registers a new one from createSticker. Tab selections
 * refill the list, and list clicks or gallery results replace currentItem's source. onApply hands
 * currentItem to resultItem, while onCancel removes a new item or just ends editing of an existing
 * one.
 */
package com.landeza.gifmaker.ui.editor.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landeza.gifmaker.MvpApp;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.app.AppContainer;
import com.landeza.gifmaker.model.sticker.StickerItem;
import com.landeza.gifmaker.overlay.sticker.ImageOverlayItem;
import com.landeza.gifmaker.overlay.sticker.OverlayItem;
import com.landeza.gifmaker.overlay.sticker.StickerView;
import com.landeza.gifmaker.ui.editor.EditorSession;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerManager;
import com.landeza.gifmaker.ui.gallery.GalleryScreen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ItemSelectFragment extends BaseEditorFragment implements TabLayout.OnTabSelectedListener, StickerView.StickerListener, ItemClickListener {
    /**
     * The fields bound by id are filled by ItemSelectFragment_ViewBinding, which is why they are
     * package-visible and not private.
     */
    @BindView(R.id.galleryContainer)
    LinearLayout galleryContainer;
    @BindView(R.id.rvSticker)
    RecyclerView mStickerRecyclerView;
    @BindView(R.id.tabLayoutSticker)
    TabLayout mTabLayout;
    /**
     * Created in setupViews after the tabs are added, so it can still be null while populateTabs
     * runs.
     */
    MediaAdapter stickerAdapter;
    /**
     * The overlay item whose source this screen changes; it is set in setupStickerSelection and
     * nulled by onCancel when it was newly created.
     */
    protected OverlayItem currentItem;
    protected StickerView stickerView;
    /**
     * Passed to both StickerManager lookups, so it decides which sets and stickers appear; this
     * class never assigns it.
     */
    protected StickerManager.StickerFilter stickerFilter;
    /**
     * True when getEditingItem returned an item; it makes onCancel keep that item instead of
     * removing it.
     */
    boolean isExistingItem;
    Context appContext = MvpApp.getAppContext();
    StickerManager stickerManager = StickerManager.getInstance();
    /**
     * Holds the sets returned by populateTabs; each map key becomes the tag of one tab.
     */
    HashMap<String, StickerManager.StickerSet> stickerSets = null;

    @OnClick(R.id.btnGallery)
    void onGalleryClick() {
        // The request code 0 here is the value onActivityResult checks before using the returned data.
        Intent intent = new Intent(getActivity(), GalleryScreen.class);
        intent.putExtra("fragment_arg_action", 3);
        intent.putExtra("fragment_arg_media_type", 1);
        startActivityForResult(intent, 0);
    }

    /**
     * Called only when no item is being edited; the returned item then gets a source and a frame
     * range and is registered with StickerManager.
     */
    public abstract OverlayItem createSticker();

    /**
     * Read once in initData to decide whether the gallery button stays visible.
     */
    protected abstract boolean hasGalleryOption();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only acts for request code 0 from onGalleryClick with RESULT_OK; any other result leaves
        // the current source as it was.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // The returned Uri replaces the source of currentItem, whether that item is new or was
            // already being edited.
            this.currentItem.setSource(data.getData());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public boolean onCancel() {
        // A new item was added to StickerManager in setupStickerSelection, so cancelling must
        // remove it or it would stay in the overlay; an existing item is kept and only leaves
        // editing.
        if (!this.isExistingItem) {
            StickerManager.getInstance().removeItem(this.currentItem);
            this.currentItem = null;
        } else {
            this.currentItem.setEditing(false);
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stickerView is assigned only in setupStickerSelection, hence the null check; removing
        // the listener stops the view from calling back into this fragment, and mode 0 undoes the
        // mode set on entry.
        if (this.stickerView != null) {
            this.stickerView.removeStickerListener(this);
            this.stickerView.setStickerMode(0);
        }
    }

    /**
     * Of the StickerListener callbacks, only onStickerRemoved does anything here.
     */
    @Override
    public void onStickerAdded(OverlayItem overlayItem) {
    }

    @Override
    public void onStickerDoubleTapped(OverlayItem overlayItem) {
    }

    @Override
    public void onStickerEdited(OverlayItem overlayItem) {
    }

    @Override
    public void onStickerFlipped(OverlayItem overlayItem) {
    }

    @Override
    public void onStickerMoved(OverlayItem overlayItem) {
    }

    @Override
    public void onStickerRemoved(OverlayItem overlayItem) {
        // Removing the sticker on the preview leaves nothing to edit, so the editor is closed.
        closeEditor();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab tag is the set key stored by populateTabs, so this lists the stickers of that
        // set under the current filter.
        List<StickerItem> items = this.stickerManager.getStickers((String) tab.getTag(), this.stickerFilter);
        // TabLayout selects the first tab as it is added, which reaches this method during
        // populateTabs before the adapter exists.
        if (this.stickerAdapter != null) {
            this.stickerAdapter.submitList(items);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void populateTabs() {
        // A null result leaves the tab row empty.
        this.stickerSets = this.stickerManager.getStickerSets(this.stickerFilter);
        if (this.stickerSets == null) {
            return;
        }
        Iterator<Map.Entry<String, StickerManager.StickerSet>> iterator = this.stickerSets.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, StickerManager.StickerSet> entry = iterator.next();
            // Each tab gets its own custom view, showing the set's icon and tagged with the set
            // key that onTabSelected reads back.
            View tabView = getActivity().getLayoutInflater().inflate(R.layout.item_tab, null);
            Uri iconUri = entry.getValue().getIconUri();
            ImageView imageView = tabView.findViewById(R.id.imgTabIcon);
            // Glide loads the icon center-cropped and keeps the transformed resource in its disk
            // cache.
            Glide.with(this).load(iconUri).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            this.mTabLayout.addTab(this.mTabLayout.newTab().setCustomView(tabView).setTag(entry.getKey()));
        }
    }

    @Override
    protected boolean hasChanges() {
        // Always false, so this screen never reports unsaved changes.
        return false;
    }

    @Override
    public void onStickerTouched(OverlayItem overlayItem) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_select;
    }

    @Override
    protected void setupViews() {
        // The listener is set before populateTabs so that the automatic selection of the first tab
        // is delivered.
        this.mTabLayout.setOnTabSelectedListener(this);
        populateTabs();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.mStickerRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list and is filled by submitList on tab selection.
        this.stickerAdapter = new MediaAdapter(getActivity(), new ArrayList<>(), 16);
        this.stickerAdapter.setItemClickListener(this);
        this.mStickerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.mStickerRecyclerView.setAdapter(this.stickerAdapter);
    }

    private void setupStickerSelection() {
        // This relies on populateTabs having added at least one tab.
        TabLayout.Tab firstTab = this.mTabLayout.getTabAt(0);
        this.stickerView = AppContainer.getInstance().getEditorScreen().getPreviewFragment().getStickerView();
        this.stickerView.addStickerListener(this);
        // If the first tab is already selected, select() reports only a reselection, which is
        // ignored, so the list is submitted directly below.
        firstTab.select();
        List<StickerItem> items = this.stickerManager.getStickers((String) firstTab.getTag(), this.stickerFilter);
        if (this.stickerAdapter != null) {
            this.stickerAdapter.submitList(items);
        }
        // Edit the item already being edited, or else add a new sticker spanning all frames
        this.currentItem = (OverlayItem) getEditingItem();
        if (this.currentItem == null) {
            this.isExistingItem = false;
            this.currentItem = createSticker();
            // A new item starts with the first sticker of the first tab as its source.
            this.currentItem.setSource(items.get(0).getUri());
            StickerManager.getInstance().addItem(this.currentItem);
            this.currentItem.setStartFrame(0);
            // The range covers every frame; with 10 frames it is 0 to 9.
            this.currentItem.setEndFrame(EditorSession.getInstance().getFrameList().getFrameCount() - 1);
            // New items use mode 4, existing ImageOverlayItem instances use mode 1 and other
            // existing items use mode 3; onDestroyView sets mode 0.
            this.stickerView.setStickerMode(4);
        } else {
            this.isExistingItem = true;
            if (this.currentItem instanceof ImageOverlayItem) {
                this.stickerView.setStickerMode(1);
            } else {
                this.stickerView.setStickerMode(3);
            }
        }
        if (this.currentItem != null) {
            this.currentItem.setEditing(true);
        }
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder viewHolder) {
        // The position indexes the list from the last submitList, which is the stickers of the
        // selected tab.
        StickerItem stickerItem = (StickerItem) this.stickerAdapter.getItems().get(position);
        StickerManager.SourceType sourceType = stickerItem.getSourceType();
        // Only ASSET and CACHE stickers replace the source; any other source type leaves it
        // unchanged.
        if (sourceType == StickerManager.SourceType.ASSET) {
            this.currentItem.setSource(stickerItem.getUri());
        } else if (sourceType == StickerManager.SourceType.CACHE) {
            this.currentItem.setSource(stickerItem.getUri());
        }
    }

    @Override
    protected void initData() {
        if (!hasGalleryOption()) {
            // GONE, so the gallery button takes no space when the subclass offers no gallery.
            this.galleryContainer.setVisibility(View.GONE);
        }
        // This runs after the views are bound and the tabs are built, which setupStickerSelection
        // depends on.
        setupStickerSelection();
    }

    @Override
    public boolean onApply() {
        // resultItem takes currentItem even when it is null, and editing ends only for a non-null
        // item.
        resultItem = this.currentItem;
        if (this.currentItem != null) {
            this.currentItem.setEditing(false);
        }
        return true;
    }
}
