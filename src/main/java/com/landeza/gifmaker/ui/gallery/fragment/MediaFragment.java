/*
 * Shows the device's albums or media items for one media type and turns taps into trimming, adding
 * to the gallery, or previewing. Loading goes through the presenter only after a storage and
 * camera permission check, and the presenter answers through showAlbums or showMedia, which switch
 * viewMode. viewMode decides which adapter and layout manager the list uses. The progress dialog
 * spans processMedia until finishSelection or a cancel. needsReload is set by a preview result and
 * consumed by updateList in album mode.
 */
package com.landeza.gifmaker.ui.gallery.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.gifmaker.recycler.ItemClickListener;
import com.landeza.gifmaker.recycler.MediaAdapter;
import com.landeza.gifmaker.adapter.viewholder.AlbumViewHolder;
import com.landeza.gifmaker.adapter.viewholder.MediaViewHolder;
import com.landeza.gifmaker.customize.views.ProgressFrameLayout;
import com.landeza.gifmaker.external.dialog.ProgressDialog2;
import com.landeza.gifmaker.di.AppComponent;
import com.landeza.gifmaker.helper.permission.PermissionListener;
import com.landeza.gifmaker.helper.permission.PermissionUtils;
import com.landeza.gifmaker.data.model.Album;
import com.landeza.gifmaker.data.model.Media;
import com.landeza.gifmaker.core.base.BaseFragment;
import com.landeza.gifmaker.utils.AppUtils;
import com.landeza.gifmaker.ui.editor.EditorSession;
import com.landeza.gifmaker.ui.gallery.GalleryScreen;
import com.landeza.gifmaker.ui.single_gif_preview.SingleGifScreen;
import com.landeza.gifmaker.ui.trim.TrimScreen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaFragment extends BaseFragment implements MediaView, DialogInterface.OnCancelListener, ItemClickListener, PermissionListener {
   View rootView;
   MediaPresenter<MediaView> presenter;
   @BindView(2131296756)
   ProgressFrameLayout mProgressFrameLayout;
   @BindView(2131296797)
   RecyclerView mRvMedia;
   private int action;
   private GalleryScreen galleryScreen;
   /**
    * Stays 0, which means trim on tap, when the arguments lack the media-type key; with the key
    * but no int it becomes 1.
    */
   private int mediaType;
   private MediaAdapter albumAdapter;
   private MediaAdapter mediaAdapter;
   private RecyclerView.LayoutManager linearLayoutManager;
   private RecyclerView.LayoutManager gridLayoutManager;
   private Album selectedAlbum;
   private ProgressDialog2 progressDialog;
   private ViewMode viewMode;
   /**
    * Set after a successful preview so the album list is fetched again; cleared only when
    * updateList runs in ALBUM mode.
    */
   private boolean needsReload;

   public MediaFragment() {
      this.viewMode = ViewMode.ALBUM;
      this.needsReload = false;
   }

   private void initLayoutManagers() {
      // A vertical list for albums; the media grid below uses four vertical columns.
      this.linearLayoutManager = new LinearLayoutManager(this.context, 1, false);
      this.gridLayoutManager = new GridLayoutManager(this.context, 4, 1, false);
   }

   private void checkPermissionsAndLoad() {
      if(PermissionUtils.hasPermissions(this.requiredPermissions())) {
         this.loadCurrentData();
      } else {
         // This fragment is passed as the listener, so a refusal comes back through
         // showPermissionDenied.
         PermissionUtils.requestPermissions(this, this.requiredPermissions(), this);
      }

   }

   private void readArguments() {
      // The action is read only together with the media type, so without that key both keep their
      // earlier values.
      if(this.X0() != null && this.X0().containsKey("fragment_arg_media_type")) {
         this.mediaType = this.X0().getInt("fragment_arg_media_type", 1);
         this.action = this.X0().getInt("fragment_arg_action", 0);
      }

   }

   private String[] requiredPermissions() {
      return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
   }

   private void onAlbumClicked(Object item) {
      if(item instanceof Album) {
         Album album = (Album)item;
         // Stored so loadCurrentData can reload this album while in MEDIA mode.
         this.selectedAlbum = album;
         this.presenter.loadMediaInAlbum(album, this.mediaType);
      }

   }

   private void onMediaPreviewRequested(Media media) {
      // When creating new, the preview opens with request code 102, whose OK result triggers a
      // reload; otherwise the item is processed at once.
      if(EditorSession.getInstance().getAction() == EditorSession.EditorAction.CREATE_NEW) {
         Intent intent = new Intent(this.S0(), SingleGifScreen.class);
         intent.setData(media.getUri());
         intent.putExtra("fragment_arg_action", this.action);
         this.startActivityForResult(intent, 102);
      } else {
         this.selectMediaItem(media);
      }
   }

   private void addToGallery(Media media) {
      this.galleryScreen.addMedia(media);
   }

   private void openTrim(Media media) {
      Intent intent = new Intent(this.context, TrimScreen.class);
      intent.setData(media.getUri());
      if(EditorSession.getInstance().getAction() == EditorSession.EditorAction.CREATE_NEW) {
         this.d3(intent);
      } else {
         // Request code 100: an OK result makes onActivityResult pass the result to the gallery
         // and close it.
         this.startActivityForResult(intent, 100);
      }

   }

   private void onRetryPermission(View view) {
      PermissionUtils.requestPermissions(this, this.requiredPermissions(), this);
   }

   private void loadCurrentData() {
      if(this.viewMode == ViewMode.ALBUM) {
         this.presenter.loadAlbums(this.mediaType);
      } else if(this.viewMode == ViewMode.ALL) {
         this.presenter.loadAllMedia(this.mediaType);
      } else if(this.viewMode == ViewMode.MEDIA && this.selectedAlbum != null) {
         this.presenter.loadMediaInAlbum(this.selectedAlbum, this.mediaType);
      }

   }

   private void selectMediaItem(Media media) {
      // Shown before processing starts; finishSelection dismisses it, and cancelling it calls
      // cancelProcessing.
      this.progressDialog.show();
      this.presenter.processMedia(media);
   }

   @Override
   public void finishSelection() {
      if(this.progressDialog != null) {
         this.progressDialog.dismiss();
      }

      // Only outside the create-new flow is RESULT_OK (-1) set before finishing.
      if(EditorSession.getInstance().getAction() == EditorSession.EditorAction.CREATE_NEW) {
         if(this.S0() != null) {
            this.S0().finish();
         }
      } else if(this.S0() != null) {
         this.S0().setResult(-1);
         this.S0().finish();
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Every result is forwarded to PermissionUtils first, whatever its request code.
      PermissionUtils.onActivityResult(requestCode, resultCode, data);
      if(requestCode == 100 && resultCode == -1) {
         this.galleryScreen.setResult(resultCode);
         this.galleryScreen.finish();
      } else if(requestCode == 102 && resultCode == -1) {
         this.needsReload = true;
         this.checkPermissionsAndLoad();
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
   }

   @Override
   public void P1(Bundle bundle) {
      super.P1(bundle);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Order matters: the layout managers must exist before initViews calls updateList, and the
      // presenter must be attached before initViews may start a load.
      this.rootView = inflater.inflate(2131492954, container, false);
      ButterKnife.bind(this, this.rootView);
      this.presenter = AppComponent.getInstance().getMediaPresenter();
      this.presenter.attachView(this);
      this.readArguments();
      this.initLayoutManagers();
      this.initViews();
      return this.rootView;
   }

   @Override
   public void X1() {
      super.X1();
   }

   @Override
   public void showMedia(List mediaList) {
      // The mode switches to the grid even for an empty list, so the empty state replaces the
      // grid's content.
      this.switchViewMode(ViewMode.MEDIA);
      if(mediaList.isEmpty()) {
         this.mProgressFrameLayout.showEmpty(2131230976, AppUtils.getString(2131820656), null);
      } else {
         this.mediaAdapter.setItems(mediaList);
         this.mProgressFrameLayout.showContent();
      }
   }

   @Override
   public void updateProgress(int progress, int current, int total) {
      this.progressDialog.setProgress(progress);
      this.progressDialog.setCount(current, total);
   }

   @Override
   protected void initViews() {
      if(this.S0() instanceof GalleryScreen) {
         this.galleryScreen = (GalleryScreen)this.S0();
      }

      RecyclerView.ItemAnimator itemAnimator = this.mRvMedia.getItemAnimator();
      if(itemAnimator instanceof e_2) {
         ((e_2)itemAnimator).R(false);
      }

      // Both adapters report taps to this fragment; onItemClick tells them apart by view-holder
      // type.
      this.albumAdapter = new MediaAdapter(this.context, new ArrayList(), 13);
      this.albumAdapter.setOnItemClickListener(this);
      this.mediaAdapter = new MediaAdapter(this.context, new ArrayList(), 14);
      this.mediaAdapter.setOnItemClickListener(this);
      // Runs with the initial ALBUM mode and needsReload false, so it only installs the album
      // adapter; loading starts with the permission check below.
      this.updateList();
      this.progressDialog = new ProgressDialog2(this.S0(), this.t1(2131820604), 100, 1);
      this.progressDialog.setOnCancelListener(this);
      this.checkPermissionsAndLoad();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   /**
    * Adds every item currently in the media adapter, in order; an empty adapter adds nothing.
    */
   public void processAllMedia() {
      Iterator iterator = this.mediaAdapter.getItems().iterator();

      while(iterator.hasNext()) {
         this.addToGallery((Media)iterator.next());
      }

   }

   @Override
   public void k2() {
      super.k2();
   }

   public ViewMode getViewMode() {
      return this.viewMode;
   }

   @Override
   public void n2() {
      super.n2();
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      this.presenter.cancelProcessing();
   }

   @Override
   public void showPermissionDenied() {
      // Loads if either storage permission is granted and shows the retry error if either is
      // missing, so both can happen: read granted and write denied loads data and then shows the
      // error.
      if(PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE") || PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
         this.loadCurrentData();
      }

      if(!PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE") || !PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
         this.mProgressFrameLayout.showError(2131230978, this.t1(2131820949), null, this.t1(2131820602), new View.OnClickListener() {
            public void onClick(View view) {
               MediaFragment.this.onRetryPermission(view);
            }
         });
      }

   }

   @Override
   public void showAlbums(List albums) {
      this.switchViewMode(ViewMode.ALBUM);
      if(albums.isEmpty()) {
         this.mProgressFrameLayout.showEmpty(2131230976, AppUtils.getString(2131820656), null);
      } else {
         this.albumAdapter.setItems(albums);
         this.mProgressFrameLayout.showContent();
      }
   }

   /**
    * The cast assumes items from mediaAdapter; a media type other than 0, 1 or 2 does nothing.
    */
   public void onMediaClicked(Object item) {
      Media media = (Media)item;
      // the media type decides what a tap on an item does
      switch(this.mediaType) {
      case 0:
         this.openTrim(media);
         break;
      case 1:
         this.addToGallery(media);
         break;
      case 2:
         this.onMediaPreviewRequested(media);
      }

   }

   @Override
   public void onItemClick(int position, RecyclerView.ViewHolder holder) {
      if(holder instanceof AlbumViewHolder) {
         this.onAlbumClicked(this.albumAdapter.getItems().get(position));
      } else if(holder instanceof MediaViewHolder) {
         this.onMediaClicked(this.mediaAdapter.getItems().get(position));
      }

   }

   void updateList() {
      switch(this.viewMode) {
      case ALBUM:
         // A pending reload is issued only on returning to album mode; in MEDIA or ALL it waits.
         if(this.needsReload) {
            this.presenter.loadAlbums(this.mediaType);
            this.needsReload = false;
         }

         this.mRvMedia.setAdapter(this.albumAdapter);
         this.mRvMedia.setLayoutManager(this.linearLayoutManager);
         break;
      case MEDIA:
      case ALL:
         this.mRvMedia.setAdapter(this.mediaAdapter);
         this.mRvMedia.setLayoutManager(this.gridLayoutManager);
      }

      if(this.galleryScreen != null) {
         // The done action is enabled only when viewing an album's media with media type 1, where
         // taps add items to the gallery.
         if(this.viewMode == ViewMode.MEDIA && this.mediaType == 1) {
            this.galleryScreen.updateToolbarDone(true);
         } else {
            this.galleryScreen.updateToolbarDone(false);
         }
      }

   }

   public void switchViewMode(ViewMode viewMode) {
      this.applyViewMode(viewMode, true);
   }

   /**
    * With refresh false only the mode changes; the adapter, layout manager and done state stay as
    * they were until updateList runs.
    */
   public void applyViewMode(ViewMode viewMode, boolean refresh) {
      this.viewMode = viewMode;
      if(refresh) {
         this.updateList();
      }

   }

   /**
    * ALL and MEDIA share the media adapter and grid; only ALBUM uses the list.
    */
   public static enum ViewMode {
      ALBUM,
      MEDIA,
      ALL;
   }
}
