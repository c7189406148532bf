/*
 * Lets the user pick photo, video or GIF as the source for new frames and reports the choice on
 * confirm. The radio buttons only update the stored mediaType, which starts as PHOTO, so
 * confirming without touching them reports PHOTO. onConfirmClick passes the type to the listener
 * when one is set and dismisses the dialog either way.
 */
package com.landeza.gifmaker.ui.editor.fragment.manage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landeza.gifmaker.R;

public class MediaTypeDialog extends Dialog {
    private MediaTypeListener listener;
    private MediaType mediaType = MediaType.PHOTO;

    public MediaTypeDialog(Context context) {
        super(context);
    }

    private void initViews() {

    }

    public void setListener(MediaTypeListener listener) {
        this.listener = listener;
    }

    @OnClick
    void onConfirmClick() {
        if (listener != null) {
            listener.onMediaTypeSelected(mediaType);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_manage_media_type);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick
    void onRadioButtonClicked(RadioButton radioButton) {
        boolean checked = radioButton.isChecked();
        switch (radioButton.getId()) {
            case R.id.photo_rb: {
                if (checked) {
                    mediaType = MediaType.PHOTO;
                }
                break;
            }
            case R.id.video_rb: {
                if (checked) {
                    mediaType = MediaType.VIDEO;
                }
                break;
            }
            case R.id.gif_rb: {
                if (checked) {
                    mediaType = MediaType.GIF;
                }
                break;
            }
        }
    }

    public enum MediaType {
        PHOTO, VIDEO, GIF
    }

    public interface MediaTypeListener {
        void onMediaTypeSelected(MediaType type);
    }
}
