/*
 * Lets the user pick GIF or MP4 output, a quality level, a compression flag and a scaled
 * resolution, then hands one ExportSettings object to the registered listener on confirm. onCreate
 * binds the views and creates that settings object. show resets the controls from the editor
 * session's frame sequence on every display, so it must come before any interaction. Format clicks
 * toggle which controls are visible, and the seek bar rescales the size from the
 * rotation-corrected original dimensions.
 */
package com.landeza.gifmaker.external.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.editor.EditorSession;
import com.landeza.gifmaker.ui.editor.model.ExportSettings;

import app.export2.FrameSequence;

public class ExportSettingDialog extends Dialog {
    @BindView(R.id.export_format)
    RadioGroup mExportFormat;
    @BindView(R.id.export_quality)
    RadioGroup mExportQuality;
    @BindView(R.id.export_resolution)
    TextView mExportResolution;
    @BindView(R.id.seekbar_resolution)
    SeekBar mSeekbarResolution;
    @BindView(R.id.cb_compress)
    CheckBox cbCompress;
    @BindView(R.id.compress_layout)
    LinearLayout compressLayout;
    /**
     * Current output size, recomputed by the seek bar and copied into settings on confirm.
     */
    private int exportWidth;
    private int exportHeight;
    /**
     * Output size of the frame sequence after the rotation swap; every scaled size is derived from
     * it.
     */
    private int originalWidth;

    private int originalHeight;
    /**
     * Created once in onCreate and reused across shows, so the listener receives the same instance
     * each time.
     */
    private ExportSettings settings;

    private ExportListener listener;

    public ExportSettingDialog(Context context) {
        super(context);
    }

    private void loadDefaults() {
        FrameSequence frameList = EditorSession.getInstance().getFrameList();
        // The swap test below matches 90 and 270 (and their negatives) but not 0 or 180; for
        // example, a 640x480 output rotated 90 becomes 480x640.
        int rotation = frameList.getRotation();
        originalWidth = frameList.getOutputWidth();
        originalHeight = frameList.getOutputHeight();
        // Swap dimensions for quarter-turn rotations
        if ((rotation % 90 == 0) && (rotation % 180 != 0)) {
            int temp = originalWidth;
            originalWidth = originalHeight;
            originalHeight = temp;
        }
        // Set directly because setProgress(90) fires no change event when the bar already sits at
        // 90.
        exportWidth = originalWidth;
        exportHeight = originalHeight;
        // A max of 90 plus the listener's offset of 10 spans 10 to 100 percent, so starting at 90
        // means full size.
        mSeekbarResolution.setMax(90);
        mSeekbarResolution.setProgress(90);
        mExportResolution.setText(exportWidth + "x" + exportHeight);
        mExportFormat.check(R.id.btnRadioGIF);
        mExportQuality.setVisibility(View.VISIBLE);
        compressLayout.setVisibility(View.VISIBLE);
        // Format and compression are reset on each show, but quality keeps whatever settings
        // already holds.
        cbCompress.setChecked(false);
        settings.setFormat(ExportSettings.Format.GIF);
        settings.setCompressed(false);
    }

    private void setupSeekBar() {
        settings = new ExportSettings();
        // Removes the left, top and bottom padding and keeps the right.
        mSeekbarResolution.setPadding(0, 0, mSeekbarResolution.getPaddingRight(), 0);
        mSeekbarResolution.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Scale from 10% to 100% of the original size
                progress += 10;
                // Integer math truncates. For example, progress 40 becomes 50 percent and turns
                // 1080x720 into 540x360; progress 0 gives 10 percent.
                exportWidth = originalWidth * progress / 100;
                exportHeight = originalHeight * progress / 100;
                mExportResolution.setText(exportWidth + "x" + exportHeight);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void setExportListener(ExportListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btnConfirm)
    void onConfirmClick() {
        // Without a listener, confirming does nothing.
        if (listener != null) {
            settings.setWidth(exportWidth);
            settings.setHeight(exportHeight);
            // Compression applies only to GIF; MP4 is always marked uncompressed, whatever the
            // checkbox shows.
            if(settings.getFormat() == ExportSettings.Format.GIF){
                settings.setCompressed(cbCompress.isChecked());
            }else{
                settings.setCompressed(false);
            }
            listener.onExportSettings(settings);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, while a window feature can still be set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_export_setting);
        ButterKnife.bind(this);
        setupSeekBar();
    }

    @OnClick({R.id.btnRadioGIF, R.id.btnRadioMP4})
    void onRadioFormatButtonClicked(RadioButton radioButton) {
        // Only a checked button updates settings and visibility; MP4 hides the quality and
        // compression controls.
        boolean checked = radioButton.isChecked();
        switch (radioButton.getId()) {
            case R.id.btnRadioGIF:
                if (checked) {
                    settings.setFormat(ExportSettings.Format.GIF);
                    mExportQuality.setVisibility(View.VISIBLE);
                    compressLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnRadioMP4:
                if(checked){
                    settings.setFormat(ExportSettings.Format.MP4);
                    mExportQuality.setVisibility(View.GONE);
                    compressLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @OnClick({R.id.btnRadioHigh, R.id.btnRadioMedium, R.id.btnRadioLow})
    void onRadioQualityButtonClicked(RadioButton radioButton) {
        // Maps each checked button to its quality; an unchecked click changes nothing.
        boolean checked = radioButton.isChecked();
        switch (radioButton.getId()) {
            case R.id.btnRadioHigh:
                if(checked){
                    settings.setQuality(ExportSettings.Quality.HIGH);
                }
                break;
            case R.id.btnRadioLow:
                if(checked){
                    settings.setQuality(ExportSettings.Quality.LOW);
                }
                break;
            case R.id.btnRadioMedium:
                if (checked) {
                    settings.setQuality(ExportSettings.Quality.MEDIUM);
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Defaults load after super.show because the first show runs onCreate, which binds the
        // views and creates the settings that loadDefaults uses.
        loadDefaults();
    }

    public interface ExportListener {
        void onExportSettings(ExportSettings settings);
    }
}
