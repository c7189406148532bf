package com.landeza.gifmaker.external.dialog;

import android.content.Context;

/**
 * A progress dialog with its message and maximum given at once. It hides while its screen is in
 * the background and shows again when the screen comes back.
 */
public class ProgressDialog2 extends AltiProgressDialog {
    private boolean shownBeforePause;

    public ProgressDialog2(Context context, String message, int max, int theme) {
        super(context, theme);
        setMessage(message);
        setMax(max);
    }

    public void onPause() {
        shownBeforePause = isShowing();
        if (shownBeforePause) hide();
    }

    public void onResume() {
        if (shownBeforePause) show();
    }
}
