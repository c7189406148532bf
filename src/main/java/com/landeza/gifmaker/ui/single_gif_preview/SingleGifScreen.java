/*
 * Shows one GIF, opened from the intent's data URI or its EXTRA_STREAM extra, and offers actions
 * on it. The GIF is decoded on a background thread into a GifDrawable that plays in the preview,
 * and the overlay button pauses and resumes it. Editing, frame extraction and share preparation go
 * through the presenter, which later calls openSelectedAction. pendingAction records which screen
 * that callback should open. progressDialog is built in initViews, and the lifecycle callbacks
 * forward to it, so initViews must run before onPause or onResume. Frame extraction needs the
 * "gif_to_image" purchase, and compression runs a CompressTask whose progress and result come back
 * to this class.
 */
package com.landeza.gifmaker.ui.single_gif_preview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.welbenor.ads.BannerAdLoader;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.base.activity.BaseActivity;
import com.landeza.gifmaker.data.purchase.PurchaseStore;
import com.landeza.gifmaker.di.AppComponent;
import com.landeza.gifmaker.external.bill.BillingManager;
import com.landeza.gifmaker.external.dialog.ProgressDialog2;
import com.landeza.gifmaker.gifcodec.CompressTask;
import com.landeza.gifmaker.model.action.ActionFactory;
import com.landeza.gifmaker.model.action.ActionItem;
import com.landeza.gifmaker.ui.editor.EditorScreen;
import com.landeza.gifmaker.ui.editor.model.GifImage;
import com.landeza.gifmaker.ui.editor.model.UriGifSource;
import com.landeza.gifmaker.ui.imageviewer.ImageViewerScreen;
import com.landeza.gifmaker.ui.main.fragment.CompressBottomSheetFragment;
import com.landeza.gifmaker.ui.main.fragment.CompressPreviewBottomSheetFragment;
import com.landeza.gifmaker.ui.main.fragment.DetailBottomSheetFragment;
import com.landeza.gifmaker.ui.share.ShareScreen;
import com.landeza.gifmaker.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SingleGifScreen extends BaseActivity
        implements GifScreenView, DialogInterface.OnCancelListener, ItemClickListener
        , BillingManager.BillingCallback, CompressTask.CompressListener, CompressBottomSheetFragment.ConfirmListener {
    @BindView(R.id.gif_view)
    GifImageView mGifPreview;
    @BindView(R.id.gif_control)
    ImageView gifControlButton;
    @BindView(R.id.banner_ad_container)
    ViewGroup mAdContainer;
    @BindView(R.id.rv_action)
    RecyclerView mRvAction;
    private MediaAdapter actionAdapter;
    private GifDrawable gifDrawable;
    // 0: editor, 1: image viewer, 2: share screen
    private int pendingAction;
    /**
     * Becomes true only on the UI thread after decoding succeeds, so play and pause taps do
     * nothing until then.
     */
    private boolean gifLoaded = false;
    private BillingManager billingManager;
    private GifImage gifSource;
    private ProgressDialog2 progressDialog;
    private PurchaseStore purchaseStore = PurchaseStore.getInstance();
    private GifPreviewPresenter presenter;
    /**
     * Kept so that startCompression can read the quality the user chose; it is assigned in
     * showCompressSheet.
     */
    private CompressBottomSheetFragment compressSheet;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_gif_preview;
    }

    @Override
    protected void initData() {
        presenter = AppComponent.getInstance().getSingleGifPresenter();
        // Attaching this screen lets the presenter read getGifSource and call openSelectedAction
        // when its work is done.
        presenter.attachView(this);

        Intent intent = getIntent();
        Uri fileUri = intent.getData();
        // The data URI wins; EXTRA_STREAM is the fallback, the way ACTION_SEND intents carry their
        // content.
        if (fileUri == null && intent.getExtras() != null) {
            fileUri = (Uri) intent.getExtras().get(Intent.EXTRA_STREAM);
        }

        // With no URI there is nothing to show, so the activity closes before a source is built.
        if (fileUri == null) {
            finish();
            return;
        } else {
            gifSource = new UriGifSource(fileUri);
            showErrorIfNoGif();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the progress dialog also cancels whatever the presenter is working on.
        presenter.cancel();
    }

    @Override
    public void onCompressFinish(GifImage gifImage) {
        // A null result means there is no compressed file, so no preview sheet opens; errors while
        // showing the sheet are logged and swallowed.
        if (gifImage != null) {
            try {
                CompressPreviewBottomSheetFragment f = new CompressPreviewBottomSheetFragment();
                f.setFiles(gifSource, gifImage);
                f.p3(M0(), f.v1());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick
    void onDeleteClick() {
        // Asks for confirmation first; deleteGif runs only from the dialog's button callback.
        new MaterialDialog.Builder(this)
                .c(R.string.delete_this_gif)
                .n(android.R.string.ok)
                .m(R.color.colorAccent)
                .h(R.color.colorAccent)
                .i(android.R.string.cancel)
                .k(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        deleteGif();
                    }
                }).p();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // gifDrawable is still null if decoding failed or has not finished; the catch absorbs that
        // case as well as any stop failure.
        try {
            gifDrawable.stop();
            gifDrawable.f();
        } catch (Exception e) {
            // Ignore
        }
    }

    @OnClick
    void onGifControlClick() {
        // The overlay's visibility tracks playback: hidden means the GIF is playing, visible means
        // it is paused.
        if (gifLoaded) {
            startAnimation();
            gifControlButton.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick
    void onGifViewClick() {
        // Pauses only while the GIF is playing (overlay hidden), then shows the overlay so the
        // next tap on it resumes playback.
        if (gifLoaded && gifControlButton.getVisibility() == View.INVISIBLE) {
            pause();
            gifControlButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    void onInfoClick() {
        // The detail sheet needs the decoded drawable, so the tap is ignored until decoding has
        // produced one.
        if (gifDrawable == null) {
            return;
        }
        DetailBottomSheetFragment f = new DetailBottomSheetFragment();
        f.setMedia(gifSource, gifDrawable);
        f.p3(M0(), f.v1());
    }

    @Override
    protected void onPause() {
        progressDialog.pause();
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        progressDialog.resume();
        presenter.onResume();
    }

    @OnClick
    void onShareClick() {
        shareGif();
    }

    @Override
    protected void initViews() {
        AppUtils.setupToolbar(SingleGifScreen.this, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        //Load the control button image
        Glide.with(SingleGifScreen.this)
                .s(R.drawable.gif_placeholder)
                .C()
                .i(DiskCacheStrategy.RESULT)
                .l(gifControlButton);

        // The cancel listener ties the dialog's cancel to presenter.cancel through onCancel.
        progressDialog = new ProgressDialog2(this, getString(R.string.exporting), 100, 1);
        progressDialog.setOnCancelListener(this);

        // Decoding can be slow, so it runs off the main thread; loadGifDrawable posts its view
        // updates back to the UI thread.
        new Thread(() -> {
            loadGifDrawable();
        }).start();

        //Init recycler view
        final List<Object> list = ActionFactory.createActions(0, 3, 4, 6);


        actionAdapter = new MediaAdapter(this, list, 22);
        actionAdapter.setOnItemClickListener(this);

        // Four columns, so the four actions fill a single row.
        mRvAction.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        mRvAction.setAdapter(actionAdapter);

        loadBannerAd();

        List<String> skuList = new ArrayList<>();
        Collections.addAll(skuList, PurchaseStore.getInstance().getSkus());

        // Registers for every SKU that PurchaseStore knows; purchase results come back through
        // handlePurchase.
        billingManager = new BillingManager(this, this, skuList);
    }

    private void requestGifToImagePurchase() {
        billingManager.purchase("gif_to_image");
    }

    private void loadBannerAd() {
        BannerAdLoader bannerAdLoader = new BannerAdLoader(SingleGifScreen.this,
                "ca-app-pub-0000000000000000/0000000000", mAdContainer);
        bannerAdLoader.load(null);
    }

    @Override
    public void onActionItemClick(int position, RecyclerView.ViewHolder viewHolder) {
        // The position indexes straight into the adapter's list, and the cast relies on every item
        // being an ActionItem.
        ActionItem action = (ActionItem) actionAdapter.getItems().get(position);
        switch (action.getType()) {
            case 3:
                pendingAction = 1;
                convertToImages();
                break;
            case 0:
                pendingAction = 0;
                exportGif();
                break;
            case 4:
                pendingAction = 2;
                prepareShareAction();
                break;
            case 6:
                // Compression does not set pendingAction because its result arrives through
                // onCompressFinish, not openSelectedAction.
                showCompressSheet();
                break;
        }
    }

    private void startAnimation() {
        gifDrawable.start();
    }

    private void pause() {
        gifDrawable.pause();
    }

    private boolean showErrorIfNoGif() {
        if (gifSource == null) {
            Toast.makeText(SingleGifScreen.this, "Your GIF can't open", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    private void showCompressSheet() {
        compressSheet = new CompressBottomSheetFragment();
        compressSheet.setConfirmListener(SingleGifScreen.this);
        compressSheet.p3(M0(), compressSheet.v1());
    }

    private void loadGifDrawable() {
        try {
            gifDrawable = new GifDrawable(getContentResolver(), gifSource.getUri());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mGifPreview.setImageDrawable(gifDrawable);
                    gifControlButton.setVisibility(View.INVISIBLE);
                    gifLoaded = true;
                }
            });
        } catch (Exception e) {
            // Any decode failure shows an error and closes the screen, because nothing here works
            // without the drawable.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SingleGifScreen.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        }
    }

    public void prepareShareAction() {
        if (showErrorIfNoGif()) return;
        // The dialog stays up until openSelectedAction dismisses it once the presenter has
        // prepared the share result.
        progressDialog.show();

        presenter.prepareShare();
    }

    @Override
    public void onSkuDetails(Map<String, SkuDetails> skuDetails) {

    }

    public void shareGif() {
        if (showErrorIfNoGif()) return;
        // Shares the original URI directly; prepareShareAction instead goes through the presenter
        // and opens ShareScreen.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/gif");
        try {
            share.putExtra(Intent.EXTRA_STREAM, gifSource.getUri());
            // Grants read access so the receiving app can open a content URI it does not own.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share my gif"));
        } catch (IllegalArgumentException e) {
            Toast.makeText(this, "There was an error when opening GIF file. Please check by open directly in GIFShop", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void openSelectedAction() {
        progressDialog.dismiss();
        // Example: tapping action type 3 sets pendingAction to 1, so once extraction ends this
        // opens ImageViewerScreen with the presenter's images.
        if (pendingAction == 0) {
            startActivity(new Intent(this, EditorScreen.class));
        } else if (pendingAction == 1) {
            Intent intent = new Intent(SingleGifScreen.this, ImageViewerScreen.class);
            intent.putParcelableArrayListExtra("images", presenter.getImages());
            startActivity(intent);
        } else if (pendingAction == 2) {
            // The dialog is already dismissed, so a missing share result just shows a toast and
            // stays on this screen.
            if (presenter.getResultGif() == null || presenter.getResultGif().getUri() == null) {
                Toast.makeText(SingleGifScreen.this, R.string.network_error, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, ShareScreen.class);
            intent.setData(presenter.getResultGif().getUri());
            startActivity(intent);
        }
    }

    public void deleteGif() {
        if (showErrorIfNoGif()) return;
        Uri gif = getGifSource().getUri();
        // The delete itself goes through the base activity's requestDelete.
        requestDelete(gif);
    }

    @Override
    public void startCompression() {
        compressSheet.h3();
        // compressSheet must already exist here, because this confirmation comes from the sheet
        // that showCompressSheet created.
        CompressTask c = new CompressTask(gifSource, compressSheet.getQuality(), this);
        c.setCompressListener(SingleGifScreen.this);
        // Runs on a shared thread pool, so progress callbacks arrive off the UI thread; that is
        // why onCompressProgress posts to it.
        c.executeOnExecutor(com.landeza.bitmaploading.TaskExecutors.THREAD_POOL);
    }

    public void exportGif() {
        if (showErrorIfNoGif()) return;

        progressDialog.show();
        presenter.prepareEdit();
    }

    public void convertToImages() {
        if (showErrorIfNoGif()) return;

        // Without the purchase, a tap only starts the billing flow; handlePurchase records the
        // SKU, and the user must tap again to extract frames.
        if (purchaseStore.isPurchased("gif_to_image")) {
            try {
                progressDialog.show();
                presenter.extractFrames();
            } catch (Exception e) {
                // If starting extraction throws, the screen closes instead of leaving the progress
                // dialog up.
                finish();
            }
        } else {
            requestGifToImagePurchase();
        }
    }

    @Override
    public void handlePurchase(Purchase purchase) {
        // Only the purchase's first SKU is recorded; the check keeps a SKU from being added twice.
        final String sku = purchase.e().get(0);
        if (!PurchaseStore.getInstance().isPurchased(sku)) {
            PurchaseStore.getInstance().addPurchase(sku);
        }
    }

    @Override
    public GifImage getGifSource() {
        return gifSource;
    }

    @Override
    public void onCompressProgress(final int progress, int frameCount, final int total) {
        // Progress is reported from the compression thread, so the dialog update is posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setProgress(progress);
                progressDialog.setCount(frameCount, total);
            }
        });
    }

    @Override
    protected void onResultUri(Uri fileUri) {
        super.onResultUri(fileUri);
        // When the base class delivers a result URI, the caller receives RESULT_OK and this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }
}
