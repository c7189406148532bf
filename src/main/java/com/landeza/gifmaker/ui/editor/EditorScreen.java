package com.landeza.gifmaker.ui.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.external.dialog.AltiProgressDialog;
import com.landeza.gifmaker.external.dialog.ExportSettingDialog;
import com.landeza.gifmaker.ui.editor.model.ExportSettings;
import com.landeza.gifmaker.ui.share.ShareScreen;
import com.telriro.ads.banner.PhShimmerBannerAdView;

import app.export.ExportTask;
import app.state.EditState;
import butterknife.BindView;
import butterknife.ButterKnife;
import frames.ConvertListener;

/**
 * The editor: the preview of the frames above the editor container with its tools.
 */
public class EditorScreen extends AppCompatActivity {
    private ExportTask exportTask;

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
        ExportSettingDialog dialog = new ExportSettingDialog(this);
        dialog.setExportListener(settings -> {
            dialog.dismiss();
            export(settings);
        });
        dialog.show();
    }

    /** Exports in the background behind a progress dialog, then opens the share screen on the file. */
    private void export(ExportSettings settings) {
        AltiProgressDialog progress = new AltiProgressDialog(this, 0);
        progress.setMessage(getString(R.string.exporting));
        progress.setMax(100);
        progress.setCancelable(false);
        progress.show();
        exportTask = new ExportTask(settings, new ConvertListener() {
            @Override
            public void onProgress(int percent, int frameIndex, int totalFrames) {
                runOnUiThread(() -> {
                    progress.setProgress(percent);
                    progress.updateProgressFrame(frameIndex, totalFrames);
                });
            }

            @Override
            public void onComplete() {
                runOnUiThread(() -> {
                    progress.dismiss();
                    startActivity(new Intent(EditorScreen.this, ShareScreen.class)
                            .setData(exportTask.getOutput().getUri())
                            .putExtra(ShareScreen.SHARE_EXTRA_MEDIA_TYPE,
                                    settings.getFormat() == ExportSettings.Format.MP4 ? 1 : 3));
                });
            }
        });
        new Thread(exportTask::start).start();
    }

    void redoClick() {
    }

    void undoClick() {
    }
}
