/*
 * Drives the editor's preview screen. It plays the frame sequence shared through EditorSession by
 * advancing a millisecond position on a Handler tick, mapping that position to a frame index for
 * the GL renderer to show, and keeping the seek bar and time labels in step. Playback, pause and
 * seek all go through PreviewHandler messages, which fan out to two listeners that share the
 * playing flag and playbackPosition. Crop, rotation, flip and frame-overlay requests update the
 * crop view, the renderer and the FrameSequence together so the preview and the output settings
 * agree, and crop edits are recorded as CropChangeTask entries. The bound views must be set and
 * initViews must run before any playback or editing call.
 */
package com.landeza.gifmaker.ui.editor.fragment.preview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.landeza.bitmaploading.BitmapStore;
import com.landeza.gifmaker.MvpApp;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.di.AppComponent;
import com.landeza.gifmaker.customize.views.StrokeEditText;
import com.landeza.gifmaker.external.dialog.ProgressDialog2;
import com.landeza.gifmaker.overlay.sticker.OverlayItem;
import com.landeza.gifmaker.overlay.sticker.StickerView;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.task.crop.CropChangeTask;
import com.landeza.gifmaker.ui.editor.EditorSession;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmaker.ui.editor.fragment.crop.custom.AspectRatio;
import com.landeza.gifmaker.ui.editor.fragment.meme.MemeFragment;
import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerManager;
import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerStyle;
import com.landeza.gifmedia.DrawingView;
import com.landeza.gifmedia.FrameTickListener;
import com.landeza.gifmedia.GifView;
import com.landeza.gifmedia.PlaybackListener;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

import app.export2.BitmapKey;
import app.export2.FrameSequence;
import app.render.FrameRenderer;
import app.util2.MediaUtils;
import glrender.GlSurfaceRenderer;
import logging.VideoLog;
import java.util.List;

public class PreviewFragment extends BaseEditorFragment implements SeekBar.OnSeekBarChangeListener, PreviewActions, FrameSequence.FrameSetListener, PreviewListener, MemeFragment.EditorCallback {

    @BindView(R.id.view_gif)
    GifView mGifView;
    @BindView(R.id.btn_play)
    ImageView mBtnPlay;
    @BindView(R.id.view_media_controller)
    View mViewMediaController;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    @BindView(R.id.txt_played_time)
    TextView mPlayedTime;
    @BindView(R.id.txt_remain_time)
    TextView mRemainTime;
    @BindView(R.id.view_frame)
    ImageView mFrameView;
    @BindView(R.id.memeContainer)
    FrameLayout memeContainer;
    @BindView(R.id.edt_top_text)
    StrokeEditText mEdtTopText;
    @BindView(R.id.edt_bottom_text)
    StrokeEditText mEdtBottomText;
    @BindView(R.id.crop_view)
    CropImageView mCropImageView;
    @BindView(R.id.btn_repeat)
    ImageView mBtnRepeat;
    /**
     * Crop applied to the frames; null means no crop. resetCrop and onCropChanged pass this value
     * to CropChangeTask as the old rect.
     */
    Rect cropRect;
    /**
     * When true, reaching the end wraps to 0 and playback continues; when false the tick pauses
     * there.
     */
    boolean repeatEnabled = false;
    private FrameSequence frameManager;
    private FrameRenderer previewRenderer;
    /**
     * Shared by the handler and both listeners: each listener's start sets it, each pause clears
     * it, and the tick reads it to decide whether to reschedule itself.
     */
    private boolean playing = false;
    private Handler playbackHandler = new PreviewHandler();
    /**
     * Wall-clock time of the previous tick; the gap from then to now is how far playbackPosition
     * advances.
     */
    private long lastTickMillis;
    /**
     * Current playback position in milliseconds, from 0 up to the frame sequence's duration.
     */
    private int playbackPosition;
    private ProgressDialog2 progressDialog;
    private PlaybackController playbackController;

    /**
     * Cleared while applyCrop runs, so applying a rect programmatically does not push another
     * CropChangeTask.
     */
    private boolean cropCallbackEnabled = true;

    // 100: playback tick, 101: pause, 102: seek to arg1
    class PreviewHandler extends Handler {

        /**
         * Re-enters handleMessage with a tick message, so each posted run performs exactly one
         * tick.
         */
        private Runnable tickRunnable = new Runnable() {
            @Override
            public void run() {
                PreviewHandler.this.handleMessage(obtainMessage(100));
            }
        };

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // start may wrap or pause at the end and clear playing, in which case the
                    // check below does not reschedule the tick.
                    progressListener.start();
                    frameSeekListener.start();
                    long currentTick = System.currentTimeMillis();

                    // Example: a last tick at 1000 and now 1016 gives dt 16, so the position moves
                    // 16 ms. The frame shown this tick was picked from the position before this
                    // addition.
                    int dt = (int) (currentTick - lastTickMillis);
                    lastTickMillis = System.currentTimeMillis();
                    if (playing) {
                        playbackPosition = playbackPosition + dt;
                        playbackHandler.postDelayed(tickRunnable, 10);
                    }
                    break;
                case 101:
                    // Removing the pending tick stops the loop even if one was already queued when
                    // playing is cleared.
                    playbackHandler.removeCallbacks(tickRunnable);

                    progressListener.pause();
                    frameSeekListener.pause();
                    break;
                case 102:
                    // Sets the position without touching playing, so a seek during playback
                    // continues from the new point.
                    playbackPosition = msg.arg1;
                    progressListener.seekTo(playbackPosition);
                    frameSeekListener.seekTo(playbackPosition);

                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Posted to the UI thread so it can be called from any thread. The second label shows the full
     * duration from frameManager.
     */
    private void updateTimeLabels() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPlayedTime.setText(MediaUtils.formatTime(playbackPosition));
                mRemainTime.setText(MediaUtils.formatTime(frameManager.getDuration()));
            }
        });
    }

    @Override
    public FrameSequence getFrameManager() {
        return frameManager;
    }

    @Override
    public int getFrameCount() {
        return frameManager.getFrameCount();
    }

    @Override
    public int getFrameHeight() {
        return frameManager.getHeight();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public FrameRenderer getRenderer() {
        return previewRenderer;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int getLastFrameIndex() {
        // A null frame list yields 0; an empty list yields -1.
        List<BitmapKey> list = frameManager.getFrames();
        return list != null ? list.size() - 1 : 0;
    }

    @Override
    public void setRange(int start, int end) {
        // After the window is narrowed it is handled like a new frame list: the labels refresh and
        // playback seeks to 0.
        frameManager.setWindow(start, end);
        onFrameListChanged();
    }

    @Override
    public int getStartPosition() {
        return frameManager.getWindowStart();
    }

    @Override
    public int getEndPosition() {
        return frameManager.getWindowEnd();
    }

    @Override
    public int getDuration() {
        // Counts frames, not milliseconds: 10 frames give 9.
        return frameManager.getFrameCount() - 1;
    }

    @Override
    public Bitmap getFrameBitmap(long index) {
        // Narrows the index to int and loads that frame's bitmap.
        return frameManager.getFrame((int) index).loadBitmap();
    }

    @Override
    public StrokeEditText getStrokeEditText(int index) {
        // Index 0 selects the top text field; any other value selects the bottom one.
        if (index == 0) {
            return mEdtTopText;
        } else return mEdtBottomText;
    }

    @Override
    public View getCropView() {
        return mCropImageView;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_preview_controller;
    }

    @Override
    protected boolean showsSaveButton() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initViews() {
        playbackController = AppComponent.getInstance().getPlaybackController();
        playbackController.attach(this);
        playing = false;

        // The frame sequence is shared through EditorSession. Registering here makes
        // onFrameListChanged and onFrameCountChanged fire, and onDestroyView unregisters.
        frameManager = EditorSession.getInstance().getFrameList();
        frameManager.addListener(this);

        previewRenderer = new GlSurfaceRenderer(MvpApp.getAppContext(), mGifView.getGLSurfaceView());
        mGifView.setFrameSize(frameManager.getWidth(), frameManager.getHeight());
        mGifView.getStickerView().setStyle(StickerStyle.create());
        mSeekbar.setProgress(0);
        // With a max of 1000, the seek bar works in thousandths of the duration.
        mSeekbar.setMax(1000);
        mSeekbar.setOnSeekBarChangeListener(this);
        updateTimeLabels();
        // seekTo needs frameManager and previewRenderer, so it runs only after both are set above;
        // it shows frame 0 and moves the seek bar to 0.
        seekTo(0);
        setViewMode(ViewMode.PREVIEW);
        mCropImageView.setMultiTouchEnabled(false);

        progressDialog = new ProgressDialog2(context, getString(R.string.app_is_processing), 100, 1);


    }



    @OnClick(R.id.btn_play)
    public void onPlayClick() {
        if (!playing) {
            // Resetting the tick clock first makes the first tick advance by about 0 ms instead of
            // by all the time since the last pause.
            lastTickMillis = System.currentTimeMillis();
            startPlayback();
        } else {
            pause();
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Example: progress 500 on max 1000 with a 2000 ms duration gives 500*2000/1000 = 1000
            // ms. Multiplying first keeps integer precision.
            playbackPosition = progress * frameManager.getDuration() / seekBar.getMax();
            mPlayedTime.setText(MediaUtils.formatTime(playbackPosition));
            // Only user drags seek. The listeners' setProgress calls arrive with fromUser false
            // and are ignored, so seeking does not feed back into itself.
            seekTo(playbackPosition);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the tick so it does not move the seek bar while the user is dragging it.
        pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onFrameCountChanged(int oldFrameCount, int newFrameCount) {
        // Rescales the position to the new frame count. Example: 20 frames becoming 10 gives scale
        // 0.5, so 1000 ms becomes 2000 ms.
        float scale = (float) newFrameCount / oldFrameCount;
        playbackPosition = (int) (playbackPosition / scale);
        updateTimeLabels();

    }

    @Override
    public void pause() {
        // Acts only while playing, so a pause while stopped leaves the listeners and the icon
        // alone.
        if (playing) {
            playbackHandler.handleMessage(playbackHandler.obtainMessage(101));
        }
    }

    public void startPlayback() {
        if (!playing) {
            // The first tick runs at once on the calling thread and schedules the rest.
            playbackHandler.handleMessage(playbackHandler.obtainMessage(100));
        }
    }

    @Override
    public void seekTo(int ms) {
        // arg1 carries the target time in milliseconds; arg2 is unused.
        playbackHandler.handleMessage(playbackHandler.obtainMessage(102, ms, 0));

    }


    @OnClick(R.id.btn_repeat)
    public void toggleRepeat() {
        repeatEnabled = !repeatEnabled;
        // The accent tint plus a toast marks repeat as on; the white tint marks it as off.
        if (repeatEnabled) {
            mBtnRepeat.setColorFilter(MediaUtils.getColor(R.color.colorAccent));
            Toast.makeText(getContext(), R.string.repeat_enabled, Toast.LENGTH_SHORT).show();
        } else {
            mBtnRepeat.setColorFilter(Color.WHITE);
            Toast.makeText(getContext(), R.string.repeat_disabled, Toast.LENGTH_SHORT).show();

        }
    }


    public void applyMatrix(float[] m1, float[] m2) {
        previewRenderer.setTransform(m1, m2);
    }

    public DrawingView toggleDrawing(boolean isOn) {
        // While drawing, the frame overlay and the meme text are hidden; they are shown again when
        // drawing is turned off.
        mFrameView.setVisibility(isOn ? View.INVISIBLE : View.VISIBLE);
        memeContainer.setVisibility(isOn ? View.INVISIBLE : View.VISIBLE);
        return mGifView.toggleDrawing(isOn);
    }

    public void resetOverlay() {

    }


    public void removeSticker(OverlayItem item) {
        mGifView.getStickerView().removeSticker(item);

    }

    public void addStickerAt(OverlayItem item) {
        mGifView.getStickerView().insertSticker(item, 100);
        // After inserting, the item is attached to the same sticker view, as addSticker also does.
        item.attachTo(mGifView.getStickerView());
    }

    public void seekToFrame(int index) {
        // Assumes a fixed delay per frame: frame 5 with a 100 ms delay seeks to 500 ms.
        int ms = index * frameManager.getFrameDelay();
        seekTo(ms);
    }

    int rotationDegrees = 0;

    @Override
    public void rotate(boolean isClockWise) {
        if (isClockWise) {
            rotationDegrees = rotationDegrees + 90;
        } else {
            rotationDegrees -= 90;
        }
        // Java's remainder keeps the sign, so the value stays between -270 and 270. For example,
        // 270 + 90 gives 0, and one counterclockwise turn from 0 gives -90.
        rotationDegrees = rotationDegrees % 360;
        previewRenderer.setRotation(rotationDegrees);
        mGifView.setRotation(rotationDegrees);
        frameManager.setRotation(rotationDegrees);

        // Resizes the frame overlay and the meme container to the sticker view's current layout
        // size after the rotation is applied.
        refreshFrameOverlay();
        openEditor();

    }

    @Override
    public void setFlippedHorizontally(boolean isFlipped) {
        // The crop view, the frame sequence and the renderer each keep their own flip flags. The
        // renderer reads the other axis from frameManager so that both axes stay in sync.
        mCropImageView.setFlippedHorizontally(isFlipped);
        frameManager.setFlipX(isFlipped);
        previewRenderer.setFlip(isFlipped, frameManager.getFlipY());
    }

    @Override
    public void setFlippedVertically(boolean isFlipped) {
        mCropImageView.setFlippedVertically(isFlipped);
        frameManager.setFlipY(isFlipped);
        previewRenderer.setFlip(frameManager.getFlipX(), isFlipped);
    }

    public void clearDrawing() {
        mGifView.clearDrawing();
    }

    public StickerView getStickerView() {
        return mGifView.getStickerView();
    }

    public DrawingView getDrawingView() {
        return mGifView.getDrawingView();
    }

    public ArrayList<Path> getErasePaths() {
        return mGifView.getErasePaths();
    }

    public ArrayList<Paint> getErasePaints() {
        return mGifView.getErasePaints();
    }

    public GifView getGifView() {
        return mGifView;
    }

    @Override
    public void enterCropMode() {
        // Switches views before loading, so if frame 0 has no bitmap the crop view is shown
        // without a new image.
        setViewMode(ViewMode.CROP);
        Bitmap bitmap = frameManager.getFrame(0).loadBitmap();
        if (bitmap == null) return;
        // Frame 0 is rotated by the current rotation so the crop area lines up with the rotated
        // preview; cropRect may be null here.
        mCropImageView.setImageBitmap(BitmapStore.rotate(bitmap, rotationDegrees));
        mCropImageView.setCropRect(cropRect);

    }

    public void showPreviewMode() {
        setViewMode(ViewMode.PREVIEW);
    }

    @Override
    public void showFrameOverlay(int resourceId) {
        // fix size
        ViewGroup.LayoutParams cParams = mGifView.getStickerView().getLayoutParams();
        // Copies the sticker view's layout width and height onto the frame image so the overlay
        // covers the same area as the stickers.
        ViewGroup.LayoutParams fParams = mFrameView.getLayoutParams();
        fParams.width = cParams.width;
        fParams.height = cParams.height;
        mFrameView.setVisibility(View.VISIBLE);
        mFrameView.setLayoutParams(fParams);
        mFrameView.setImageResource(resourceId);
        setViewMode(ViewMode.PREVIEW);

        // The chosen resource and the enabled flag are also stored in StickerManager;
        // hideFrameOverlay clears the flag.
        StickerManager.getInstance().setFrameResource(resourceId);
        StickerManager.getInstance().setFrameEnabled(true);

    }

    @Override
    public void hideFrameOverlay() {
        setViewMode(ViewMode.PREVIEW);
        mFrameView.setVisibility(View.GONE);
        StickerManager.getInstance().setFrameEnabled(false);
    }

    @Override
    public boolean hasCropRect() {
        // A stored rect counts as a crop. Otherwise the crop view is asked, and a missing crop
        // view means false.
        if (cropRect == null) return mCropImageView != null && mCropImageView.hasCropRect();
        else return true;
    }


    public void reloadGif() {
        try {
            // After reloading, the meme container and the frame overlay are resized to the sticker
            // view's layout size.
            mGifView.reload();
            openEditor();
            refreshFrameOverlay();
        } catch (Exception e) {

        }
    }

    public void refreshFrameOverlay() {
        ViewGroup.LayoutParams cParams = mGifView.getStickerView().getLayoutParams();
        ViewGroup.LayoutParams fParams = mFrameView.getLayoutParams();
        fParams.width = cParams.width;
        fParams.height = cParams.height;
        mFrameView.setLayoutParams(fParams);
    }

    @Override
    public void openEditor() {
        ViewGroup.LayoutParams cParams = mGifView.getStickerView().getLayoutParams();
        ViewGroup.LayoutParams eParams = memeContainer.getLayoutParams();
        eParams.width = cParams.width;
        eParams.height = cParams.height;
        memeContainer.setLayoutParams(eParams);
    }


    public void addSticker(OverlayItem item) {
        mGifView.getStickerView().addSticker(item);
        item.attachTo(mGifView.getStickerView());
    }

    public boolean hasMemeText() {

        // Either field with any text, including spaces, counts; both fields empty or null means
        // false.
        if (mEdtTopText.getText() != null && !mEdtTopText.getText().toString().equals("")) {
            return true;
        }
        if (mEdtBottomText.getText() != null && !mEdtBottomText.getText().toString().equals("")) {
            return true;
        }
        return false;
    }

    public Bitmap captureMemeBitmap() {
        // The drawing cache is built on demand, copied with createBitmap, then recycled and
        // disabled, so the returned copy stays usable after the cache is freed.
        memeContainer.setDrawingCacheEnabled(true);
        memeContainer.buildDrawingCache(true);
        Bitmap b1 = memeContainer.getDrawingCache(true);
        Bitmap b2 = Bitmap.createBitmap(b1);

        if (b1 != null && !b1.isRecycled())
            b1.recycle();
        memeContainer.setDrawingCacheEnabled(false);
        return b2;
    }

    public void setGifSize(int width, int height) {
        mGifView.setFrameSize(width, height);
    }


    private FrameTickListener frameSeekListener = new FrameTickListener() {

        @Override
        public void start() {
            playing = true;
            // At or past the end the position wraps to 0. Without repeat, the progress listener
            // pauses, which clears playing so the tick is not rescheduled, and the seek bar shows
            // 0.
            if (playbackPosition >= frameManager.getDuration()) {
                playbackPosition = 0;
                if (!repeatEnabled) {
                    progressListener.pause();
                    progressListener.updateProgress();
                }
            }
            int index = frameManager.getFrameIndexAt(playbackPosition);
            // An index outside 0 to count-1 is handled the same way as reaching the end.
            if (index >= frameManager.getFrameCount() || index < 0) {
                playbackPosition = 0;
                index = 0;
                if (!repeatEnabled) {
                    progressListener.pause();
                    progressListener.updateProgress();
                }
            }

            // The renderer is asked for a frame only when the index changes, so ticks within one
            // frame's delay draw nothing new.
            if (index != frameManager.getCurrentIndex()) {
                previewRenderer.showFrame(index);
                frameManager.setCurrentIndex(index);
            }
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void seekTo(int ms) {

            int index = frameManager.getFrameIndexAt(ms);
            // Clamps to the last frame and then to 0, so an empty sequence still gets index 0.
            if (index >= frameManager.getFrameCount()) index = frameManager.getFrameCount() - 1;
            if (index < 0) index = 0;
            frameManager.setCurrentIndex(index);
            VideoLog.logger.debug("gotoFrame " + index);
            previewRenderer.showFrame(index);

        }
    };

    private PlaybackListener progressListener = new PlaybackListener() {
        @Override
        public void start() {
            playing = true;
            // Swaps the button to its pause icon while playing.
            mBtnPlay.setImageResource(R.drawable.ic_controller_maximize_pause);
            updateProgress();
        }

        @Override
        public void updateProgress() {
            int duration = frameManager.getDuration();
            int maxValue = mSeekbar.getMax();

            // A zero or negative duration leaves the seek bar and labels unchanged and avoids
            // division by zero.
            if (duration <= 0) return;
            // Example: 1000 ms of a 2000 ms duration with max 1000 gives progress 500.
            int progress = playbackPosition * maxValue / duration;
            mSeekbar.setProgress(progress);
            mPlayedTime.setText(MediaUtils.formatTime(playbackPosition));
            mRemainTime.setText(MediaUtils.formatTime(duration));
        }


        @Override
        public void pause() {
            playing = false;
            mBtnPlay.setImageResource(R.drawable.ic_controller_maximize_play);

        }

        @Override
        public void seekTo(int millis) {
            int duration = frameManager.getDuration();
            int maxValue = mSeekbar.getMax();
            // Uses float math here: 750 ms of a 3000 ms duration with max 1000 gives 250.
            int p = (duration <= 0 ? 0 : (int) ((float) millis * maxValue / duration));

            mSeekbar.setProgress(p);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle to the dialog and the playback controller that initViews created.
        progressDialog.onPause();
        playbackController.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        progressDialog.onResume();
        playbackController.onResume();
    }


    @Override
    public void onFrameListChanged() {
        VideoLog.logger.debug("onFrameListChanged gotoFrame ");
        updateTimeLabels();
        // A changed frame list restarts from position 0, which also resets the seek bar and the
        // shown frame.
        seekTo(0);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the shared frame sequence from calling into this fragment after its
        // views are gone. The null checks cover the case where initViews never ran.
        if (frameManager != null) frameManager.removeListener(this);
        if (previewRenderer != null) previewRenderer.onDestroy();
    }


    @Override
    public void resetCrop() {
        // Records the change from the current rect to none before cropRect is cleared, because the
        // task needs the old value.
        if (cropCallbackEnabled)
            TaskManager.getInstance().addTask(new CropChangeTask(cropRect, null));

        cropRect = null;
        frameManager.setCropRect(null);
        frameManager.setFlipX(false);
        frameManager.setFlipY(false);

        // Restores the default transform, then sizes the gif view and the output back to the full
        // source frame size.
        applyMatrix(new float[]{-1, -1}, new float[]{2, 2});
        setGifSize(frameManager.getWidth(), frameManager.getHeight());
        frameManager.setOutputWidth(frameManager.getWidth());
        frameManager.setOutputHeight(frameManager.getHeight());
        showPreviewMode();
        previewRenderer.setFlip(false, false);
        mCropImageView.setFlippedHorizontally(false);
        mCropImageView.setFlippedVertically(false);
        refreshFrameOverlay();
        openEditor();


    }


    @Override
    public void stopPlaybackController() {
        playbackController.stop();
    }

    @Override
    public void pausePlaybackController() {
        playbackController.pause();
    }

    @Override
    public void applyCrop(Rect rect) {
        // With callbacks off, resetCrop and onCropChanged do not queue a CropChangeTask. A null
        // rect means a reset.
        cropCallbackEnabled = false;
        if (rect == null) resetCrop();
        else {
            mCropImageView.setCropRect(rect);
            onCropChanged();
        }
        cropCallbackEnabled = true;
    }

    @Override
    public void applyFrameSize(int width, int height) {
        frameManager.setFrameSize(width, height);
    }

    @Override
    public void applyCropSize(AspectRatio cropSize) {
        // A negative width or height selects a free aspect ratio; otherwise the crop view is
        // locked to w:h.
        int w = (int) cropSize.getWidth(),
                h = (int) cropSize.getHeight();
        if (w < 0 || h < 0) mCropImageView.clearAspectRatio();
        else mCropImageView.setAspectRatio(w, h);
    }

    @Override
    public void onCropChanged() {
        // The old rect is kept before the new one is read, so the task can hold both values.
        Rect oldRect = cropRect;
        playbackController.refresh();
        cropRect = mCropImageView.getCropRect();
        frameManager.setCropRect(cropRect);
        // The output size follows the crop: a 200x150 rect makes the output 200 by 150. A null
        // rect leaves the output size as it was.
        if (cropRect != null) {
            frameManager.setOutputWidth(cropRect.width());
            frameManager.setOutputHeight(cropRect.height());
        }
        if (cropCallbackEnabled)
            TaskManager.getInstance().addTask(new CropChangeTask(oldRect, cropRect));

        refreshFrameOverlay();
        openEditor();
    }

    /**
     * Each mode sets the visibility of the same four views. CROP shows only the crop view; STICKER
     * shows only the gif view among them.
     */
    public void setViewMode(ViewMode viewMode) {
        switch (viewMode) {
            case PREVIEW:
                mGifView.setVisibility(View.VISIBLE);
                mViewMediaController.setVisibility(View.VISIBLE);
                mCropImageView.setVisibility(View.GONE);
                mFrameView.setVisibility(View.VISIBLE);
                break;
            case CROP:
                mGifView.setVisibility(View.GONE);
                mViewMediaController.setVisibility(View.GONE);
                mCropImageView.setVisibility(View.VISIBLE);
                mFrameView.setVisibility(View.GONE);

                break;
            case FRAME:
                mGifView.setVisibility(View.VISIBLE);
                mFrameView.setVisibility(View.VISIBLE);
                mViewMediaController.setVisibility(View.VISIBLE);
                mCropImageView.setVisibility(View.GONE);
                break;
            case STICKER:
                mGifView.setVisibility(View.VISIBLE);

                mFrameView.setVisibility(View.GONE);
                mViewMediaController.setVisibility(View.GONE);
                mCropImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses which of the gif view, the media controller, the crop view and the frame overlay are
     * visible; setViewMode applies it.
     */
    public enum ViewMode {
        PREVIEW, CROP, FRAME, STICKER
    }
}
