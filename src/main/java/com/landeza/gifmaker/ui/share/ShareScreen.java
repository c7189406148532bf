package com.landeza.gifmaker.ui.share;

import android.app.AlertDialog;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landeza.gifmaker.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

import adapter.EffectAdapter;
import adapter.ItemActionListener;
import app.share.ShareViewModel;
import butterknife.BindView;
import butterknife.ButterKnife;
import pl.droidsonroids.gif.GifImageView;
import share.ShareOption;
import share.ShareOptions;

/**
 * A saved file: it plays (a GIF, or a picture or a video by SHARE_EXTRA_MEDIA_TYPE), goes to the
 * chosen app, or is deleted.
 */
public class ShareScreen extends AppCompatActivity {
    public static final String SHARE_EXTRA_MEDIA_TYPE = "SHARE_EXTRA_MEDIA_TYPE";
    public static final int TYPE_GIF = 3;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.gif_view)
    GifImageView mGifView;
    @BindView(R.id.rv_share)
    RecyclerView mRvShare;
    @BindView(R.id.gif_control)
    ImageView gifControlButton;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.image_preview)
    ImageView imagePreview;
    @BindView(R.id.btn_delete)
    View mBtnDelete;
    @BindView(R.id.ad_container)
    ViewGroup mAdContainerView;

    private ShareViewModel viewModel;
    private Uri uri;
    private int mediaType;
    private final EffectAdapter<ShareOption> shareAdapter = new EffectAdapter<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(ShareViewModel.class);
        uri = getIntent().getData();
        mediaType = getIntent().getIntExtra(SHARE_EXTRA_MEDIA_TYPE, TYPE_GIF);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mAdContainerView.addView(new PhShimmerBannerAdView(this));
        mGifView.setVisibility(mediaType == TYPE_GIF ? View.VISIBLE : View.GONE);
        gifControlButton.setVisibility(mediaType == TYPE_IMAGE ? View.GONE : View.VISIBLE);
        imagePreview.setVisibility(mediaType == TYPE_IMAGE ? View.VISIBLE : View.GONE);
        mVideoView.setVisibility(mediaType == TYPE_VIDEO ? View.VISIBLE : View.GONE);
        if (mediaType == TYPE_GIF) {
            Glide.with(this).load(uri).into(mGifView);
        } else if (mediaType == TYPE_IMAGE) {
            Glide.with(this).load(uri).into(imagePreview);
        } else {
            mVideoView.setVideoURI(uri);
        }
        shareAdapter.setItemActionListener((ItemActionListener) (position, view, holder) ->
                shareAdapter.getItem(position).getHandler().share(this, uri, mimeType()));
        mRvShare.setAdapter(shareAdapter);
        shareAdapter.submitList(ShareOptions.INSTANCE.getDefaultOptions());
        viewModel.getUriLiveData().observe(this, deleted -> finish());
    }

    private String mimeType() {
        return mediaType == TYPE_GIF ? "image/gif" : mediaType == TYPE_IMAGE ? "image/*" : "video/mp4";
    }

    void onGifViewClick() {
        onGifControlClick();
    }

    void onGifControlClick() {
        Drawable drawable = mGifView.getDrawable();
        if (mediaType == TYPE_VIDEO) {
            if (mVideoView.isPlaying()) mVideoView.pause();
            else mVideoView.start();
        } else if (drawable instanceof Animatable) {
            Animatable gif = (Animatable) drawable;
            if (gif.isRunning()) gif.stop();
            else gif.start();
        }
    }

    boolean onVideoViewClick() {
        onGifControlClick();
        return false;
    }

    void onDeleteClicked() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.delete_this_gif)
                .setPositiveButton(R.string.delete, (dialog, which) -> viewModel.delete(uri))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
