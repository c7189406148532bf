/*
 * Lets the user set the shared frame sequence's playback rate between 1 and 60 fps with a seek
 * bar, and makes that change undoable. Each step of a drag is written straight into the sequence
 * and the label. Only one SpeedTask is recorded per drag: the old rate is captured when the touch
 * starts and compared with the rate when it ends. Undo and redo of a SpeedTask push the stored old
 * or new rate back into the sequence, label and seek bar. initViews fetches the sequence, so it
 * must run before any other callback.
 */
package com.landeza.gifmaker.ui.editor.fragment.speed;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.speed.SpeedTask;
import com.landeza.gifmaker.ui.editor.EditorSession;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import app.export2.FrameSequence;

public class SpeedFragment extends BaseEditorFragment implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.speed_seekbar)
    AppCompatSeekBar mSeekBar;
    @BindView(R.id.speed_value)
    TextView speedValue;
    @BindView(R.id.txt_max_fps)
    TextView mTxtMaxFps;

    /**
     * The editor session's frame list, fetched in initViews; every other method reads or writes
     * its rate through this field.
     */
    private FrameSequence speedSetting;
    /**
     * Rate captured at the start of a drag so onStopTrackingTouch can tell whether the drag
     * changed anything.
     */
    private int previousFps;

    public SpeedFragment() {
    }

    @Override
    public boolean onTaskRedo(Task task) {
        if (task instanceof SpeedTask) {
            SpeedTask speedTask = (SpeedTask) task;
            speedSetting.setFrameRate(speedTask.getNewFps());
            speedValue.setText(speedTask.getNewFps() + "fps");
            // Progress is the rate minus one, e.g. 24 fps gives progress 23. A programmatic
            // setProgress reports fromUser as false, so onProgressChanged neither rewrites the
            // rate nor records anything.
            mSeekBar.setProgress(speedTask.getNewFps() - 1);
        }
        // Returns true for any task, including ones this panel ignores.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        speedSetting = EditorSession.getInstance().getFrameList();

        // Seek bar progress 0..59 maps to 1..60 fps
        mTxtMaxFps.setText("60fps");
        mSeekBar.setMax(59);
        speedValue.setText(speedSetting.getFrameRate() + "fps");
        mSeekBar.setProgress(speedSetting.getFrameRate() - 1);
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public boolean applyChanges() {
        return true;
    }

    @Override
    public boolean resetToDefault() {
        // This local holds the rate before the reset and shadows the field of the same name.
        int previousFps = speedSetting.getFrameRate();
        speedSetting.setFrameRate(15);
        speedValue.setText("15fps");
        // Nothing is recorded when the rate is already 15. Arguments go as (new, old), the same
        // order used in onStopTrackingTouch.
        if (previousFps != 15)
            TaskManager.getInstance().execute(new SpeedTask(15, previousFps));
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_speed;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only real user drags are applied; updates from initViews, undo and redo arrive with
        // fromUser false.
        if (fromUser) {
            // Progress 0 becomes 1 fps and progress 59 becomes 60 fps.
            speedSetting.setFrameRate(progress + 1);
            speedValue.setText((progress + 1) + "fps");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        previousFps = speedSetting.getFrameRate();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int newFps = speedSetting.getFrameRate();
        // A drag that ends on its starting rate records no task, e.g. 10 → 20 → 10 fps.
        if (newFps != previousFps)
            TaskManager.getInstance().execute(new SpeedTask(newFps, previousFps));
    }

    @Override
    protected boolean isTaskEnabled() {
        return true;
    }

    @Override
    protected boolean hasChanges() {
        // 15 is the rate that resetToDefault restores, so any other rate counts as a change.
        return speedSetting.getFrameRate() != 15;
    }

    @Override
    public boolean onTaskUndo(Task task) {
        if (task instanceof SpeedTask) {
            SpeedTask speedTask = (SpeedTask) task;
            // Undo restores the rate that was in effect before the task.
            speedSetting.setFrameRate(speedTask.getOldFps());
            speedValue.setText(speedTask.getOldFps() + "fps");
            mSeekBar.setProgress(speedTask.getOldFps() - 1);
        }
        return true;
    }
}
