/*
 * Looks up each of PreviewFragment's bound views in the inflated layout by id and stores it in the
 * matching package-visible field. It then routes clicks on the play and repeat buttons to
 * onPlayClick and toggleRepeat. Every lookup is required, so a missing or wrongly typed view fails
 * during binding rather than later.
 */
package com.landeza.gifmaker.ui.editor.fragment.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.StrokeEditText;
import com.landeza.gifmedia.GifView;
import com.theartofdev.edmodo.cropper.CropImageView;

public class PreviewFragment_ViewBinding implements Unbinder {
  private PreviewFragment target;

  /**
   * Keeps the two views that received click listeners; the fragment's own fields hold the same
   * views.
   */
  private View playButtonView;

  private View repeatButtonView;

  public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and quotes
    // the description string in the message.
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.view_gif, "field 'mGifView'", GifView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'mBtnPlay' and method 'onPlayClick'");
    target.mBtnPlay = Utils.castView(view, R.id.btn_play, "field 'mBtnPlay'", ImageView.class);
    playButtonView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, so a fast double tap does not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    // The media controller is bound as a plain View; the fragment only changes its visibility.
    target.mViewMediaController = Utils.findRequiredView(source, R.id.view_media_controller, "field 'mViewMediaController'");
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    target.mPlayedTime = Utils.findRequiredViewAsType(source, R.id.txt_played_time, "field 'mPlayedTime'", TextView.class);
    target.mRemainTime = Utils.findRequiredViewAsType(source, R.id.txt_remain_time, "field 'mRemainTime'", TextView.class);
    target.mFrameView = Utils.findRequiredViewAsType(source, R.id.view_frame, "field 'mFrameView'", ImageView.class);
    target.memeContainer = Utils.findRequiredViewAsType(source, R.id.memeContainer, "field 'memeContainer'", FrameLayout.class);
    target.mEdtTopText = Utils.findRequiredViewAsType(source, R.id.edt_top_text, "field 'mEdtTopText'", StrokeEditText.class);
    target.mEdtBottomText = Utils.findRequiredViewAsType(source, R.id.edt_bottom_text, "field 'mEdtBottomText'", StrokeEditText.class);
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'mCropImageView'", CropImageView.class);
    // The repeat button is bound the same way, routing clicks to toggleRepeat.
    view = Utils.findRequiredView(source, R.id.btn_repeat, "field 'mBtnRepeat' and method 'toggleRepeat'");
    target.mBtnRepeat = Utils.castView(view, R.id.btn_repeat, "field 'mBtnRepeat'", ImageView.class);
    repeatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleRepeat();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
