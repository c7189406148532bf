/*
 * Shows one frame of the current editing session full screen and lets the user close it or ask for
 * that frame's deletion. The constructor binds the views before loading the thumbnail, because
 * loadThumbnail writes into the bound image view. The delete button only reports the stored
 * position to the listener and leaves the removal to the caller.
 */
package com.landeza.gifmaker.ui.editor.fragment.manage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.editor.EditorSession;
import app.export2.BitmapKey;

public class FrameViewerDialog extends Dialog {

    @BindView(R.id.img_thumb)
    AppCompatImageView imagThumb;

    private int position;
    private DeleteListener listener;

    public FrameViewerDialog(Context context, final int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        this.position = position;

        setContentView(R.layout.dialog_frame_viewer);

        ButterKnife.bind(this);

        loadThumbnail();

    }

    private void loadThumbnail() {
        // position must be a valid index into the session's frame list, and the bitmap is loaded
        // on the calling thread.
        BitmapKey frame = EditorSession.getInstance().getFrameList().getFrames().get(position);

        Bitmap src = frame.loadBitmap();

        imagThumb.setImageBitmap(src);

    }


    public void setOnDeleteListener(DeleteListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_delete)
    void onDeleteClick() {
        // The dialog closes before the listener runs; with no listener set, delete only closes it.
        dismiss();
        if (listener != null) {
            listener.onDelete(position);
        }
    }

    public interface DeleteListener {
        void onDelete(int position);
    }

}
