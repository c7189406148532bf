/*
 * Lets the user pick a time range of a video and hands the trim to TrimViewModel. onCreate reads
 * the video's size and length once, sizes the slider to that length, links the slider and the view
 * model's range both ways, and asks for ten thumbnails. Slider drags seek the video and store the
 * new range. onApply sends the stored size to trim, and the view model's state then drives the
 * progress dialog and, at the end, how the screen exits, which EditState's mode decides.
 */
package com.landeza.gifmaker.ui.trim;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.external.dialog.ProgressDialog2;
import com.landeza.gifmaker.ui.editor.EditorScreen;
import com.landeza.gifmaker.ui.trim.customize.RangeSlider;
import com.telriro.ads.banner.PhShimmerBannerAdView;

import app.state.EditState;
import app.trim.TrimViewModel;
import app.viewmodel.UiState;
import butterknife.BindView;
import butterknife.ButterKnife;
import trim.TrimDialog;

/**
 * Trims a video: it plays in its view, the range slider (or the custom trim dialog) picks the
 * range, and apply takes that range's frames to the editor, or back to it when adding frames.
 */
public class TrimScreen extends AppCompatActivity implements RangeSlider.RangeChangeListener {
    /**
     * Number of thumbnails asked for, laid side by side across the slider's width.
     */
    private static final int THUMBNAIL_COUNT = 10;

    @BindView(R.id.ad_container)
    ViewGroup mAdContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.video_control)
    ImageView videoControlBtn;
    @BindView(R.id.fl_video_view)
    FrameLayout videoContainer;

    private RangeSlider rangeSlider;
    private View hintView;
    private TrimViewModel viewModel;
    private ProgressDialog2 progressDialog;
    private Uri videoUri;
    private int videoWidth;
    private int videoHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim);
        ButterKnife.bind(this);
        rangeSlider = findViewById(R.id.range_slider);
        hintView = findViewById(R.id.hint_container);
        videoUri = getIntent().getData();
        viewModel = new ViewModelProvider(this).get(TrimViewModel.class);
        progressDialog = new ProgressDialog2(this, getString(R.string.gif_editor_progress_dialog_msg), 100, 1);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mAdContainer.addView(new PhShimmerBannerAdView(this));
        mVideoView.setVideoURI(videoUri);

        // Must run before setMax and the view-model calls, which all take this duration; trim
        // later reuses the width and height it stores. Unreadable metadata gives 0, which setMax
        // raises to 1.
        int duration = readMetadata();
        rangeSlider.setMax(duration);
        rangeSlider.setRangeChangeListener(this);
        // The observers are attached before setRange, so the initial whole range of 0 to duration
        // reaches the slider; ranges the slider reports come back through onRangeChanged and
        // return here unchanged.
        viewModel.getRange().observe(this, range -> rangeSlider.setRange(range.getFirst(), range.getSecond()));
        viewModel.getFrames().observe(this, rangeSlider::setThumbnails);
        viewModel.getStateLiveData().observe(this, this::handleState);
        viewModel.setDuration(duration);
        viewModel.setRange(0, duration);
        // Thumbnails of 96 by 96 pixels, delivered to the slider through the frames observer
        // above.
        viewModel.extractFrames(this, videoUri, THUMBNAIL_COUNT, duration, 96, 96);
    }

    /** Reads the video's size and returns its duration in milliseconds. */
    private int readMetadata() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws on an unreadable Uri and parseInt on a non-numeric value; both
            // are RuntimeExceptions and give a duration of 0, though a width or height read before
            // the failure stays set.
            retriever.setDataSource(this, videoUri);
            videoWidth = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // An exception from release is swallowed, so it can't replace the duration already
                // being returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String value) {
        // Missing metadata counts as 0 rather than an error.
        return value == null ? 0 : Integer.parseInt(value);
    }

    private void handleState(UiState state) {
        if (state == null) return;
        // Id 0 opens the dialog, 1 moves its bar when data is an Integer, and 2 closes it and
        // leaves; other ids change nothing here.
        switch (state.getStateId()) {
            case 0:
                progressDialog.show();
                break;
            case 1:
                if (state.getData() instanceof Integer) progressDialog.setProgress((Integer) state.getData());
                break;
            case 2:
                progressDialog.dismiss();
                // When frames are being added to an existing edit, the calling screen gets
                // RESULT_OK and is back on top after finish; otherwise the editor opens. Either
                // way this screen closes.
                if (EditState.INSTANCE.getMode() == EditState.Mode.ADD_MORE_FRAME) {
                    setResult(RESULT_OK);
                } else {
                    startActivity(new Intent(this, EditorScreen.class));
                }
                finish();
                break;
        }
    }

    @Override
    public void onRangeChanged(RangeSlider view, long start, long end) {
        // The narrowing keeps the values, since the slider's max came from an int duration.
        viewModel.setRange((int) start, (int) end);
    }

    @Override
    public void onPositionChanged(RangeSlider view, long position) {
        // Called on every touch event, so the video follows the handle being dragged.
        mVideoView.seekTo((int) position);
    }

    void onControlClick() {
        // The control icon shows only while the video is paused.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            videoControlBtn.setVisibility(View.VISIBLE);
        } else {
            mVideoView.start();
            videoControlBtn.setVisibility(View.GONE);
        }
    }

    void onVideoViewClick() {
        onControlClick();
    }

    void onApply() {
        // No range is passed here; the view model last received one through setRange.
        viewModel.trim(videoUri, videoWidth, videoHeight);
    }

    void onHintClick() {
        hintView.setVisibility(View.GONE);
    }

    void onCustomTrimClick() {
        new TrimDialog().show(getSupportFragmentManager(), "trim");
    }
}
