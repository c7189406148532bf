/*
 * Builds a configured AltiProgressDialog in one call and lets its screen hide it on pause and show
 * it again on resume.
 */
package com.landeza.gifmaker.external.dialog;

import android.content.Context;

/**
 * A progress dialog with its message, maximum and progress style (1: a horizontal bar) given at
 * once. It hides while its screen is in the background and shows again when the screen comes back.
 */
public class ProgressDialog2 extends AltiProgressDialog {
    private boolean shownBeforePause;

    public ProgressDialog2(Context context, String message, int max, int style) {
        super(context, 0);
        setMessage(message);
        setMax(max);
        setProgressStyle(style);
    }

    public void onPause() {
        // Remembered so that onResume re-shows only a dialog that was visible; onResume without an
        // earlier onPause shows nothing.
        shownBeforePause = isShowing();
        if (shownBeforePause) hide();
    }

    public void onResume() {
        if (shownBeforePause) show();
    }
}
