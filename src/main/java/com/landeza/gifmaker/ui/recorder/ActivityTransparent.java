package com.landeza.gifmaker.ui.recorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import recorder.RecorderActions;

/**
 * Opened from the recorder's notification: stops the recording and closes at once.
 */
public class ActivityTransparent extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, ScreenRecordService.class).setAction(RecorderActions.STOP));
        finish();
    }
}
