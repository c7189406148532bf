package com.landeza.gifmaker.ui.recorder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.trim.TrimScreen;
import com.telriro.ads.banner.PhShimmerBannerAdView;

import java.io.File;
import java.util.Arrays;

import adapter.EffectAdapter;
import adapter.ItemActionListener;
import app.feature.FeatureItem;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The finished recording: it plays in the video view, and its actions turn it into a GIF (through
 * the trim screen), share it or delete it.
 */
public class RecordScreen extends AppCompatActivity {
    private static final int ACTION_TO_GIF = 0;
    private static final int ACTION_SHARE = 1;
    private static final int ACTION_DELETE = 2;

    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.gif_control)
    ImageView mGifControl;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_action)
    RecyclerView mRvAction;
    @BindView(R.id.ad_container)
    ViewGroup mAdContainer;

    private Uri recordUri;
    private EffectAdapter<FeatureItem> actionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        recordUri = getIntent().getData();
        mToolbar.setNavigationOnClickListener(v -> finish());
        mAdContainer.addView(new PhShimmerBannerAdView(this));
        mVideoView.setVideoURI(recordUri);
        actionAdapter = new EffectAdapter<>();
        actionAdapter.setItemActionListener((ItemActionListener) (position, view, holder) ->
                onAction(actionAdapter.getItem(position).getFeatureId()));
        mRvAction.setAdapter(actionAdapter);
        actionAdapter.submitList(Arrays.asList(
                new FeatureItem(ACTION_TO_GIF, R.drawable.ic_action_gif, R.string.record_to_gif),
                new FeatureItem(ACTION_SHARE, R.drawable.ic_action_share, R.string.record_share),
                new FeatureItem(ACTION_DELETE, R.drawable.ic_action_delete, R.string.record_delete)));
    }

    boolean onVideoViewClick() {
        onGifControlClick();
        return false;
    }

    void onGifControlClick() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mGifControl.setVisibility(View.VISIBLE);
        } else {
            mVideoView.start();
            mGifControl.setVisibility(View.GONE);
        }
    }

    private void onAction(int action) {
        if (action == ACTION_TO_GIF) {
            startActivity(new Intent(this, TrimScreen.class).setData(recordUri));
        } else if (action == ACTION_SHARE) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4")
                    .putExtra(Intent.EXTRA_STREAM, recordUri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getString(R.string.record_share)));
        } else if (action == ACTION_DELETE) {
            new File(recordUri.getPath()).delete();
            finish();
        }
    }
}
