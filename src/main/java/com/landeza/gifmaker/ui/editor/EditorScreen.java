package com.landeza.gifmaker.ui.editor;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.landeza.gifmaker.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

import app.state.EditState;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The editor: the preview of the frames above the editor container with its tools.
 */
public class EditorScreen extends AppCompatActivity {
    @BindView(R.id.editor_container)
    FrameLayout mEditorContainer;
    @BindView(R.id.preview_container)
    FrameLayout mPreviewContainer;
    @BindView(R.id.toolbar_done)
    ImageView mToolbarDone;
    @BindView(R.id.btn_toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.button_redo)
    ImageView redoButton;
    @BindView(R.id.toolbar_undo)
    ImageView undoButton;
    @BindView(R.id.ad_banner)
    ViewGroup mAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);
        mToolbarBack.setOnClickListener(v -> finish());
        mAdContainer.addView(new PhShimmerBannerAdView(this));
        mToolbarTitle.setText(getResources().getQuantityString(R.plurals.frames_data,
                EditState.INSTANCE.getHistory().getFrameCount(), EditState.INSTANCE.getHistory().getFrameCount()));
    }

    void onGifContainerClick() {
    }

    void onDone() {
    }

    void redoClick() {
    }

    void undoClick() {
    }
}
