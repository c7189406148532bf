/*
 * Runs GIF compression off the main thread while a non-cancelable progress dialog blocks the
 * screen. onPreExecute shows the dialog on the UI thread, doInBackground passes the input image
 * and quality to GifSicle.compressGIF, and onPostExecute hands the result to the listener before
 * dismissing the dialog. The listener must be set before the task finishes, or the result is
 * dropped.
 */
package com.landeza.gifmaker.gifcodec;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.landeza.gifmaker.gifcodec.port.GifSicle;
import com.landeza.gifmaker.ui.editor.model.GifImage;

public class CompressTask extends AsyncTask<Void, Void, GifImage> {

    public interface CompressListener {
        void onCompressFinish(GifImage image);
    }

    /**
     * Package-private and optional; when it is null, the compressed image is not delivered
     * anywhere.
     */
    CompressListener listener;

    private Context context;
    private ProgressDialog dialog;
    private GifImage input;
    private int quality;

    public CompressTask(GifImage input, int quality, Context context) {
        this.input = input;
        this.context = context;
        this.quality = quality;
    }

    @Override
    protected GifImage doInBackground(Void... voids) {
        // Runs on a worker thread. The quality value is passed through unchanged.
        return GifSicle.compressGIF(input, quality);
    }

    @Override
    protected void onPostExecute(GifImage gifImage) {
        super.onPostExecute(gifImage);

        // The listener is called before the dialog is dismissed, so its callback runs while the
        // dialog is still shown.
        if (listener != null) {
            listener.onCompressFinish(gifImage);
        }

        // The dialog can be null if showing it threw in onPreExecute.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            dialog = ProgressDialog.show(context, "", "Compressing. Please wait...", true);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCompressListener(CompressListener listener) {
        this.listener = listener;
    }
}
