/*
 * Shows one GIF: it loops a preview video in an ExoPlayer view and offers three actions, which are
 * download-and-share, share the link, and edit. Download and edit both go through the presenter,
 * and download results arrive in onDownloadResult, which uses pendingAction to either decode for
 * the editor or export and share. Two progress dialogs track the work; the edit dialog's bar is
 * fed half by download progress and then by buffer progress. The player is built and released in
 * onStart/onStop or onResume/onPause depending on u.a, and the downloaded file is deleted when the
 * activity is destroyed.
 */
package com.landeza.gifmaker.ui.tenor.activity.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welbenor.ads.BannerAdLoader;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.core.activity.BaseActivity;
import com.landeza.gifmaker.data.action.ActionFactory;
import com.landeza.gifmaker.data.action.ActionItem;
import com.landeza.gifmaker.di.AppComponent;
import com.landeza.gifmaker.external.dialog.ProgressDialog2;
import com.landeza.gifmaker.logging.Logger;
import com.landeza.gifmaker.ui.editor.EditorScreen;
import com.landeza.gifmaker.ui.editor.model.GifImage;
import com.landeza.gifmaker.ui.share.ShareScreen;
import com.landeza.gifmaker.utils.AppUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.o;
import com.google.android.exoplayer2.source.l;
import com.google.android.exoplayer2.t;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.d_2;
import com.google.android.exoplayer2.upstream.i;
import com.google.android.exoplayer2.util.u;
import com.google.android.exoplayer2.x.g;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.List;

public class TenorDetailScreen extends BaseActivity
    implements TenorDetailView, o.a_2, DialogInterface.OnCancelListener, ItemClickListener {

  @BindView(2131296331)
  ViewGroup mAdContainerView;

  @BindView(2131296789)
  RecyclerView mRvAction;

  @BindView(2131296930)
  Toolbar mToolbar;

  @BindView(2131297019)
  SimpleExoPlayerView mVideoView;

  @BindView(2131297014)
  View mViewLoading;

  TenorDetailPresenter presenter;
  /**
   * Picks how a finished download continues: EDIT sends it to decoding, while DOWNLOAD or a
   * still-null value exports and shares it. It stays set across retries.
   */
  private Action pendingAction;
  private MediaAdapter actionAdapter;
  private String mediaUrl;
  private String previewUrl;
  private ProgressDialog2 downloadDialog;
  private ProgressDialog2 editDialog;
  /**
   * The downloaded GIF; while set, edit skips downloading and decodes directly, and onDestroy
   * deletes its file.
   */
  private GifImage savedFile;
  /**
   * Exported copy of savedFile; once set, further download taps share it without downloading
   * again.
   */
  private GifImage cachedFile;
  private boolean autoPlay = true;
  private t player;
  /**
   * Carries the value read from player.c() across a release so that the next startPlayer hands it
   * back to player.g; initViews starts it at true.
   */
  private boolean playWhenReady;
  private com.google.android.exoplayer2.upstream.c_2 bandwidthMeter;
  private d_2.a_2 mediaSourceFactory;
  private com.google.android.exoplayer2.x.c_2 trackSelector;

  /**
   * Does nothing when the file or its uri is null, so no share screen opens without a file.
   */
  private void shareMedia(GifImage savedFile) {
    Intent shareIntent = new Intent(this, ShareScreen.class);
    if (savedFile != null && savedFile.getUri() != null) {
      shareIntent.setData(savedFile.getUri());
      startActivity(shareIntent);
    }
  }

  /**
   * Needs bandwidthMeter and mediaSourceFactory from initViews and previewUrl from initPresenter.
   * Each call builds a new player and a new track selector tied to the shared bandwidth meter, and
   * streams previewUrl through the shared source factory.
   */
  private void startPlayer() {
    mVideoView.requestFocus();
    com.google.android.exoplayer2.x.a_2.a_3 videoTrackSelectionFactory =
        new com.google.android.exoplayer2.x.a_2.a_3(bandwidthMeter);
    trackSelector = new com.google.android.exoplayer2.x.c_2(videoTrackSelectionFactory);
    player = com.google.android.exoplayer2.f_2.a(this, trackSelector);
    mVideoView.setPlayer(player);

    player.g(playWhenReady);
    player.setRepeatMode(2);
    com.google.android.exoplayer2.w.c_2 extractorsFactory =
        new com.google.android.exoplayer2.w.c_2();
    com.google.android.exoplayer2.source.c_2 videoSource =
        new com.google.android.exoplayer2.source.c_2(
            Uri.parse(previewUrl),
            mediaSourceFactory,
            extractorsFactory,
            null,
            null);
    player.d(this);
    player.l(videoSource);
  }

  /**
   * Does nothing when no player exists. Nulling player is what lets onResume rebuild it.
   */
  private void releasePlayer() {
    if (player != null) {
      playWhenReady = player.c();
      player.release();
      player = null;
      trackSelector = null;
    }
  }

  /**
   * Assumes savedFile is non-null, which onDestroy checks first; a file that is already gone is
   * skipped.
   */
  private void deleteSavedFile() {
    File file = new File(savedFile.getPath());
    if (file.exists()) {
      file.delete();
    }
  }

  private void loadAd() {
    new BannerAdLoader(this, "ca-app-pub-0000000000000000/0000000000", mAdContainerView).loadAd(null);
  }

  /**
   * The snackbar stays until the user acts. Retry re-downloads mediaUrl with pendingAction
   * unchanged, so a retried edit still ends in decoding.
   */
  private void showErrorSnackbar() {
    final Snackbar snackbar =
        Snackbar.make(findViewById(android.R.id.content), R.string.gt_download_fail, Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction(
        R.string.action_retry,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            presenter.downloadMedia(mediaUrl);
            snackbar.t();
          }
        });
    snackbar.O();
  }

  @Override
  public void onDownloadProgress(int progress) {
    // Both dialogs are updated even though each action shows only one of them; for example,
    // progress 60 sets the download dialog to 60 and the edit dialog to 30.
    downloadDialog.updateProgress(progress);
    // downloading fills the first half of the edit progress
    editDialog.updateProgress((int) (progress * 0.5f));
  }

  @Override
  public void onBufferProgress(int cachedDuration, int totalDuration, int currentPos) {
    // Adds half of cachedDuration on top of what the edit dialog already shows, so repeated calls
    // keep accumulating; for example, current 50 plus cachedDuration 20 gives 60.
    int editProgress = (int) (editDialog.getCurrentProgress() + cachedDuration * 0.5f);
    editDialog.updateProgress(editProgress);
  }

  @Override
  public void onDecodeFinished() {
    Logger.log("onDecodeFinish called");
    // Decoding ends the flow here: the editor opens and this screen finishes, which leads to
    // onDestroy deleting the downloaded file.
    editDialog.dismissDialog();
    startActivity(new Intent(this, EditorScreen.class));
    finish();
  }

  @Override
  public void d0(boolean playWhenReady, int playbackState) {
    // Hides the loading overlay only when playbackState is 3; other states leave it unchanged.
    if (playbackState == 3) {
      mViewLoading.setVisibility(View.GONE);
    }
  }

  @Override
  public GifImage getSavedFile() {
    return savedFile;
  }

  @Override
  public void i() {

  }

  @Override
  protected int getLayoutResId() {
    return R.layout.gt_activity_tenor_detail;
  }

  @Override
  public void m(boolean isLoading) {

  }

  @Override
  public void n0(l trackGroups, g trackSelections) {

  }

  @Override
  protected void initPresenter() {
    // Either extra may be absent, which leaves mediaUrl or previewUrl null. The keys match the
    // extras that TenorScreen puts when it opens this screen.
    Intent intent = getIntent();
    presenter = AppComponent.getInstance().getTenorDetailPresenter();
    presenter.attachView(this);

    if (intent != null && intent.hasExtra("intent_tenor_media_url")) {
      mediaUrl = intent.getStringExtra("intent_tenor_media_url");
    }

    if (intent != null && intent.hasExtra("intent_tenor_preview_url")) {
      previewUrl = intent.getStringExtra("intent_tenor_preview_url");
    }

    Logger.log("Preview URL: " + previewUrl);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Only downloadDialog registers this listener, so cancelling it stops the download; cancelling
    // the edit dialog does not reach this method.
    if (dialog == downloadDialog) {
      presenter.cancelDownload();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedFile != null) {
      deleteSavedFile();
    }
  }

  @Override
  protected void onPause() {
    // When u.a is at most 23, the player lives from onResume to onPause; above 23 it lives from
    // onStart to onStop, which those methods handle.
    if (u.a <= 23) {
      releasePlayer();
    }
    presenter.onPause();
    downloadDialog.onPause();
    editDialog.onPause();
    super.onPause();
  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // The null check also builds a player above 23 if none exists yet.
    if (u.a <= 23 || player == null) {
      startPlayer();
    }
    presenter.onResume();
    downloadDialog.onResume();
    editDialog.onResume();
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (u.a > 23) {
      startPlayer();
    }
  }

  @Override
  protected void onStop() {
    if (u.a > 23) {
      releasePlayer();
    }
    super.onStop();
  }

  @Override
  public void p0(n parameters) {

  }

  @Override
  protected void initViews() {
    setSupportActionBar(mToolbar);
    AppUtils.setToolbarNavigationListener(
        this,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });

    // Action types 5, 0 and 1 are the ones onItemClick maps to download, edit and share-link.
    List<Object> actionItems = ActionFactory.createActions(5, 0, 1);
    actionAdapter = new MediaAdapter(this, actionItems, 22);
    actionAdapter.setItemClickListener(this);
    mRvAction.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
    mRvAction.setAdapter(actionAdapter);

    // Only this dialog gets a cancel listener, so cancelling it reaches onCancel.
    downloadDialog =
        new ProgressDialog2(
            this,
            getString(R.string.gt_cancel_download),
            100,
            1);
    downloadDialog.setCancelListener(this);

    editDialog =
        new ProgressDialog2(
            this,
            getString(R.string.gt_cancel_edit),
            100,
            1);

    // Shared player setup that every later startPlayer call reads; it must exist before the player
    // is built.
    playWhenReady = true;
    bandwidthMeter = new com.google.android.exoplayer2.upstream.g();
    mediaSourceFactory =
        new i(
            this,
            u.r(this, "mediaPlayerSample"),
            (com.google.android.exoplayer2.upstream.l) bandwidthMeter);

    mVideoView.j();
    mVideoView.setControllerAutoShow(false);

    loadAd();
  }

  @Override
  public void s(ExoPlaybackException error) {

  }

  @Override
  public void s0(com.google.android.exoplayer2.u timeline, Object manifest) {

  }

  public void onDownloadClicked() {
    pendingAction = Action.DOWNLOAD;
    if (cachedFile != null) {
      shareMedia(cachedFile);
    } else {
      downloadDialog.showDialog();
      presenter.downloadMedia(mediaUrl);
    }
  }

  @Override
  public void onDownloadResult(boolean ok, GifImage gifImage) {
    downloadDialog.dismissDialog();
    // On success the file is kept as savedFile for later edits. On failure the edit dialog is
    // closed as well, since an edit may have been waiting on this download.
    if (ok) {
      savedFile = gifImage;
      if (pendingAction == Action.EDIT) {
        presenter.decodeMedia();
      } else {
        // The export result is cached, so the next download tap shares it directly.
        cachedFile = AppUtils.exportGif(savedFile);
        shareMedia(cachedFile);
      }
    } else {
      editDialog.dismissDialog();
      showErrorSnackbar();
    }
  }

  /**
   * The edit dialog is shown in both branches and is closed by onDecodeFinished or by a failed
   * download.
   */
  public void onEditClicked() {
    editDialog.showDialog();
    if (savedFile != null) {
      presenter.decodeMedia();
    } else {
      pendingAction = Action.EDIT;
      presenter.downloadMedia(mediaUrl);
    }
  }

  /**
   * Sends mediaUrl as plain text through an app chooser, with a blank subject and title.
   */
  public void shareLink() {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, "");
    intent.putExtra(Intent.EXTRA_TITLE, "");
    intent.putExtra(Intent.EXTRA_TEXT, mediaUrl);
    startActivity(Intent.createChooser(intent, getString(R.string.gt_select_app)));
  }

  @Override
  public void onItemClick(int position, RecyclerView.ViewHolder holder) {
    // Types come from the list built in initViews; any other type is ignored.
    int viewType = ((ActionItem) actionAdapter.getItems().get(position)).getType();
    switch (viewType) {
      case 5:
        onDownloadClicked();
        break;
      case 1:
        shareLink();
        break;
      case 0:
        onEditClicked();
        break;
    }
  }

  private enum Action {
    DOWNLOAD,
    EDIT,
  }
}
