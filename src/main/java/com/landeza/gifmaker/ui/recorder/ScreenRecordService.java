package com.landeza.gifmaker.ui.recorder;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.io.File;

import app.util2.RecordNotificationHelper;
import recorder.RecorderActions;
import recorder.ScreenCapture;

/**
 * Records the screen in the foreground with the recorder's notification: start, pause, resume and
 * stop come as {@link RecorderActions}. Stop opens the recording in {@link RecordScreen}.
 */
public class ScreenRecordService extends Service {
    public static final String EXTRA_RESULT_CODE = "extra_result_code";
    public static final String EXTRA_RESULT_DATA = "extra_result_data";
    private static final int NOTIFICATION_ID = 22222;
    private static final int STATE_PAUSED = 1;
    private static final int STATE_RECORDING = 2;

    private RecordNotificationHelper notificationHelper;
    private ScreenCapture capture;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new RecordNotificationHelper(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (RecorderActions.START.equals(action)) {
            startForeground(NOTIFICATION_ID, notificationHelper.buildNotification(STATE_RECORDING).build());
            capture = new ScreenCapture(this, intent.getIntExtra(EXTRA_RESULT_CODE, Activity.RESULT_CANCELED),
                    intent.getParcelableExtra(EXTRA_RESULT_DATA));
            capture.start();
        } else if (capture != null && RecorderActions.PAUSE.equals(action)) {
            capture.pause();
            notificationHelper.showNotification(STATE_PAUSED);
        } else if (capture != null && RecorderActions.RESUME.equals(action)) {
            capture.resume();
            notificationHelper.showNotification(STATE_RECORDING);
        } else if (RecorderActions.STOP.equals(action)) {
            stopRecording();
        }
        return START_NOT_STICKY;
    }

    private void stopRecording() {
        File recording = capture != null ? capture.stop() : null;
        capture = null;
        stopForeground(STOP_FOREGROUND_REMOVE);
        if (recording != null) {
            Intent intent = new Intent(this, RecordScreen.class);
            intent.setData(Uri.fromFile(recording));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
