package com.landeza.gifmaker.ui.recorder;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.landeza.gifmaker.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import recorder.RecorderActions;

/**
 * Asks for screen capture, counts down, then hands the capture to {@link ScreenRecordService} and
 * steps aside.
 */
public class ScreenRecordScreen extends AppCompatActivity {
    private static final long COUNT_DOWN_MILLIS = 3000;

    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;

    private final ActivityResultLauncher<Intent> captureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onCaptureResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_record);
        ButterKnife.bind(this);
        MediaProjectionManager manager =
                (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        captureLauncher.launch(manager.createScreenCaptureIntent());
    }

    private void onCaptureResult(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) {
            finish();
            return;
        }
        new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvCountDown.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(ScreenRecordScreen.this, ScreenRecordService.class)
                        .setAction(RecorderActions.START)
                        .putExtra(ScreenRecordService.EXTRA_RESULT_CODE, result.getResultCode())
                        .putExtra(ScreenRecordService.EXTRA_RESULT_DATA, result.getData());
                ContextCompat.startForegroundService(ScreenRecordScreen.this, intent);
                finish();
            }
        }.start();
    }
}
