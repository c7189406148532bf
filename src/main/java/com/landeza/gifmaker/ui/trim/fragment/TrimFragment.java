/*
 * Drives a trim range slider for a preview player. Slider moves land in applyRange, which stores
 * the bounds, refreshes the start, end and length labels, limits the player to the range, seeks,
 * and enqueues an undoable RangeTask on the shared TaskManager. The player is attached once the
 * slider has been laid out, which resets the range to the whole duration. Task preview and apply
 * callbacks replay a RangeTask's old or new bounds with dispatch switched off. While playing,
 * updatePlayhead reposts itself every 50 ms to loop playback inside the range and move the
 * slider's playhead.
 */
package com.landeza.gifmaker.ui.trim.fragment;

import android.net.Uri;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.util2.MediaUtils;
import butterknife.BindView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.app.AppContainer;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.task.range.RangeTask;
import com.landeza.gifmaker.ui.editor.EditorScreen;
import com.landeza.gifmaker.ui.editor.EditorSession;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewListener;
import com.landeza.gifmaker.ui.trim.customize.RangeSlider;

public class TrimFragment extends BaseEditorFragment implements RangeSlider.RangeChangeListener {

    @BindView(R.id.tv_start)
    TextView tvTrimFrom;

    @BindView(R.id.tv_end)
    TextView tvTrimTo;

    @BindView(R.id.trim_slider)
    RangeSlider mTrimSlider;

    @BindView(R.id.tv_length)
    TextView tvTrimLen;

    Uri sourceUri;

    private int rangeStart;        // Trim range bound, in frames or milliseconds depending on frameMode
    private int rangeEnd;          // Trim range bound, in frames or milliseconds depending on frameMode

    private int lastStart; // used for the delta at task dispatch
    private int lastEnd; // used for the delta at task dispatch

    /**
     * Cleared while a RangeTask is being replayed, so applyRange does not enqueue a new task for
     * the same change.
     */
    private boolean dispatchEnabled = true;

    PreviewListener player;

    Handler handler;

    /**
     * Posted through handler by updatePlayhead to keep the 50 ms playhead loop running.
     */
    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updatePlayhead();
        }
    };
    /**
     * When true, bounds are frame indices shown as plain numbers; otherwise they are milliseconds
     * formatted by MediaUtils.formatTime.
     */
    private boolean frameMode = true;

    private String formatValue(int value) {
        return frameMode ? String.valueOf(value) : MediaUtils.formatTime(value);
    }

    private void updateLabels() {
        // In frame mode both ends are inclusive, so frames 3 to 7 give a length of 5; in time mode
        // 3000 to 7000 ms gives 4000.
        int len = rangeEnd - rangeStart;
        if (frameMode)
            len++;
        tvTrimFrom.setText(formatValue(rangeStart));
        tvTrimTo.setText(formatValue(rangeEnd));
        tvTrimLen.setText(formatValue(len));
    }

    /**
     * The old rangeEnd must be compared before it is overwritten, because that test picks the seek
     * target: the new end if the end moved, otherwise the new start.
     */
    private void applyRange(long start, long end) {
        // Update the range.
        this.rangeStart = (int) start;
        if (rangeEnd != end) { // If the range end is different, jump into that position
            start = end;
        }
        this.rangeEnd = (int) end;

        updateLabels();
        // Restrict playback to the range.
        player.setRange(rangeStart, rangeEnd);
        // A task is enqueued only when a bound differs from the last dispatched pair, so repeating
        // a range adds nothing to the task history; the previous bounds travel with the task.
        if (dispatchEnabled && (lastStart != rangeStart || lastEnd != rangeEnd))
            TaskManager.getInstance().enqueue(new RangeTask(rangeStart, rangeEnd, lastStart, lastEnd));
        // Updated after dispatch so the next task records these bounds as its previous ones.
        lastStart = rangeStart;
        lastEnd = rangeEnd;

        if (player != null) {
            if (frameMode) {
                // lastStart now equals rangeStart, so the offset from the range start is in frames
                // and is scaled by the session's frame delay. For example, with rangeStart 10, a
                // new end of 40 and a 100 ms delay, it seeks to 3000; if only the start moved, it
                // seeks to 0.
                player.seekTo(((int) start - lastStart) * EditorSession.getInstance().getFrameList().getFrameDelay());
            } else player.seekTo((int) start);
        }
    }

    /**
     * Moves the slider and labels only; the player is not touched and no task is enqueued.
     */
    public void setRange(int rangeStart, int rangeEnd) {
        mTrimSlider.setRange(rangeStart, rangeEnd);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        updateLabels();
    }

    public void setSourceUri(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }


    public void setTrimmerActive(boolean isActive) {
        mTrimSlider.setActive(isActive);
    }

    /**
     * Runs only while the player is playing; once playback stops, the repost chain ends until this
     * is called again.
     */
    public void updatePlayhead() {
        if (player == null || !player.isPlaying())
            return;

        // Wraps playback back to the range start once it reaches the end bound.
        if (player.getCurrentPosition() >= rangeEnd) {
            player.seekTo(rangeStart);

        }
        // The playhead is shown only while the position is at or past the range start; before that
        // the slider is made inactive.
        if (player.getCurrentPosition() >= rangeStart) {
            mTrimSlider.setPlayhead(player.getCurrentPosition());
            mTrimSlider.setActive(true);
        } else {
            mTrimSlider.setActive(false);
        }
        this.handler.postDelayed(updateRunnable, 50);
    }


    public void setPlayhead(int frameIndex) {
        mTrimSlider.setPlayhead(frameIndex);

    }


    @Override
    protected void setupViews() {
        this.handler = new Handler();
        mTrimSlider.setRangeChangeListener(this);
        // Attaching waits for the first layout because attachPlayer skips its setup while the
        // slider has no measured size; the listener removes itself after one call.
        mTrimSlider.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // In the editor screen the player comes from AppContainer; elsewhere, a player set
                // earlier is attached again now that the slider is measured.
                if (getActivity() instanceof EditorScreen) {
                    attachPlayer(AppContainer.getInstance().getPlayer());
                } else if (player != null) {
                    attachPlayer(player);
                }

                mTrimSlider.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    protected void restoreRange() {
        // lastStart and lastEnd are set to the same bounds first, so replaying them through
        // onRangeChanged enqueues no RangeTask.
        if (frameMode && player != null) {
            lastStart = rangeStart = player.getStartPosition();
            lastEnd = rangeEnd = player.getEndPosition();
            mTrimSlider.clearRange();
            mTrimSlider.setRange(rangeStart, rangeEnd);
            onRangeChanged(mTrimSlider, rangeStart, rangeEnd);
        }
    }

    @Override
    public void onRangeChanged(RangeSlider slider, long start, long end) {
        applyRange(start, end);
    }

    @Override
    public boolean isTrimEnabled() {
        return true;
    }

    @Override
    public void onPositionChanged(RangeSlider slider, long position) {
        player.seekTo((int) position);
    }

    @Override
    public boolean handleReset() {
        mTrimSlider.reset();
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_trim;
    }


    @Override
    protected boolean hasTrimChanges() {
        // Any range other than 0 to the full duration counts as a change.
        return rangeStart != 0 || (rangeEnd != player.getDuration());
    }


    public void clearSlider() {
        mTrimSlider.clear();
    }

    public PreviewListener getPlayer() {
        return player;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    /**
     * Stores the player even before the slider is measured, but resets the range and labels only
     * once it has a size.
     */
    public void attachPlayer(PreviewListener player) {
        this.player = player;
        if (mTrimSlider.getMeasuredWidth() == 0 || mTrimSlider.getMeasuredHeight() == 0)
            return;
        mTrimSlider.invalidate();

        // Selects the whole duration and makes lastStart and lastEnd match, so the first slider
        // change records 0 to the duration as its previous range.
        lastEnd = rangeEnd = player.getDuration();
        lastStart = rangeStart = 0;
        tvTrimFrom.setText(formatValue(0));
        tvTrimTo.setText(formatValue(rangeEnd));
        if (frameMode)
            tvTrimLen.setText(formatValue(rangeEnd + 1));
        else {
            tvTrimLen.setText(formatValue(rangeEnd));
        }

        mTrimSlider.setPlayer(player);
    }

    @Override
    public boolean onTaskPreview(Task task) {
        if (task instanceof RangeTask) {
            dispatchEnabled = false;
            RangeTask rangeTask = (RangeTask) task;
            setRange(rangeTask.getLastStart(), rangeTask.getLastEnd());
            applyRange(rangeTask.getLastStart(), rangeTask.getLastEnd());
            mTrimSlider.invalidate();
            dispatchEnabled = true;
        }
        return true;
    }

    @Override
    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            mTrimSlider.setActive(false);
            player.pause();
        }
    }

    @Override
    public boolean onTaskApplied(Task task) {
        if (task instanceof RangeTask) {
            dispatchEnabled = false;
            RangeTask rangeTask = (RangeTask) task;
            setRange(rangeTask.getStart(), rangeTask.getEnd());
            applyRange(rangeTask.getStart(), rangeTask.getEnd());
            mTrimSlider.invalidate();
            dispatchEnabled = true;
        }
        return true;
    }

    public void setFrameMode(boolean frameMode) {
        this.frameMode = frameMode;
    }
}
