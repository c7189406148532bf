/*
 * Editor panel for six color adjustments: brightness, contrast, saturation, hue, vibrance and
 * shadow. Tapping one in a horizontal list swaps the list for a 0–100 seekbar that edits that
 * type's value in the shared AdjustModel. Each drag is recorded as one AdjustTask with its start
 * and end values, and onUndo/onRedo write those old or new values back into the model. Closing the
 * seekbar plays a slide-out animation, and the list becomes visible again only when that animation
 * ends. resetToDefault resets all six types and records the values that changed as a single task.
 */
package com.landeza.gifmaker.ui.editor.fragment.adjust;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.adjust.AdjustModel;
import com.landeza.gifmaker.app.AppContainer;
import com.landeza.gifmaker.image.filter.adjust.AdjustType;
import com.landeza.gifmaker.list.item.AdjustItem;
import com.landeza.gifmaker.list.item.AdjustItemFactory;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.task.adjust.AdjustTask;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;

import java.util.ArrayList;
import java.util.List;

public class AdjustFragment extends BaseEditorFragment implements SeekBar.OnSeekBarChangeListener, Animation.AnimationListener, ItemClickListener {

    @BindView(R.id.layout_main)
    View mLayoutMain;

    @BindView(R.id.rv_adjust)
    RecyclerView mRvAdjust;

    @BindView(R.id.view_seekbar)
    View mViewSeekbar;

    @BindView(R.id.sk_value)
    SeekBar mSkValue;

    @BindView(R.id.value)
    TextView adjustValue;

    /**
     * Built in setupViews; onItemClick reads items through it, so taps must not arrive before
     * setupViews has run.
     */
    private MediaAdapter adapter;

    /**
     * Holds the six adjust items in display order; it is cleared first so that a repeated
     * setupViews does not duplicate entries.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * The type the seekbar edits, chosen in onItemClick; it starts as brightness.
     */
    AdjustType currentAdjust = AdjustType.BRIGHTNESS;

    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * Model value captured when a drag begins, compared with the value at drag end to decide
     * whether a task is recorded.
     */
    private int startProgress;

    private enum PanelMode {SHOW_TITLE, SHOW_ADJUST}

    /**
     * All reads and writes go through the editor's single AdjustModel from AppContainer, so undo,
     * redo, reset and the seekbar all see the same values.
     */
    private AdjustModel getAdjustModel() {
        return AppContainer.getInstance().getEditor().getAdjustModel();
    }

    /**
     * The two modes are asymmetric. SHOW_TITLE hides the seekbar at once and leaves the list
     * hidden until hideAnimation ends, while SHOW_ADJUST hides the list and slides the seekbar in.
     */
    private void switchPanel(PanelMode mode){
        switch (mode) {
            case SHOW_TITLE:
                mViewSeekbar.setVisibility(View.GONE);
                mViewSeekbar.startAnimation(hideAnimation);
                break;
            case SHOW_ADJUST:
                mRvAdjust.setVisibility(View.GONE);
                mViewSeekbar.setVisibility(View.VISIBLE);
                mViewSeekbar.startAnimation(showAnimation);
                break;
        }
    }

    private void refreshValues() {
        AdjustModel model = getAdjustModel();
        // Setting progress from code reports fromUser as false, so onProgressChanged does not
        // write this value back to the model.
        mSkValue.setProgress(model.getValue(currentAdjust));
        // String.format with the default locale shows two decimals, for example 0.5 as "0.50", or
        // with a comma separator in some locales.
        adjustValue.setText(String.format("%.2f", model.getFloatValue(currentAdjust)));
    }

    @Override
    public boolean onUndo(Task task) {
        // Tasks of any other type are ignored, yet true is still returned.
        if (task instanceof AdjustTask) {
            AdjustTask undoTask = (AdjustTask) task;

            // Each change restores its oldValue for its own type. The seekbar is refreshed only
            // for currentAdjust, whatever type the change touched.
            for (AdjustTask.AdjustChange change : undoTask.getChanges()) {
                getAdjustModel().setValue(change.oldValue, change.type);

                refreshValues();
            }
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_adjust;
    }

    @Override
    protected boolean canGoBack() {
        return true;
    }

    @Override
    public boolean onRedo(Task task) {
        if (task instanceof AdjustTask) {
            AdjustTask undoTask = (AdjustTask) task;

            for (AdjustTask.AdjustChange change : undoTask.getChanges()) {
                // Mirrors onUndo, but reapplies each change's newValue.
                getAdjustModel().setValue(change.newValue, change.type);

                refreshValues();
            }
        }

        return true;
    }

    @Override
    protected void setupViews() {
        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
        // Only hideAnimation gets a listener, so only sliding out the seekbar makes the list
        // reappear.
        hideAnimation.setAnimationListener(this);


        items.clear();
        mRvAdjust.setVisibility(View.VISIBLE);
        mViewSeekbar.setVisibility(View.GONE);

        // Codes 1 to 6 must match the cases in onItemClick, which map them to adjustment types.
        items.add(AdjustItemFactory.create(1));
        items.add(AdjustItemFactory.create(2));
        items.add(AdjustItemFactory.create(3));
        items.add(AdjustItemFactory.create(4));
        items.add(AdjustItemFactory.create(5));
        items.add(AdjustItemFactory.create(6));

        adapter = new MediaAdapter(getActivity(), items, 2);
        mRvAdjust.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvAdjust.setAdapter(adapter);
        adapter.setItemClickListener(this);
        mSkValue.setOnSeekBarChangeListener(this);
        // The seekbar range is 0–100, and the model's integer values are shown directly as
        // progress.
        mSkValue.setMax(100);
        refreshValues();
    }

    @Override
    protected void onDestroyLayout() {
        super.onDestroyLayout();
    }

    @Override
    protected boolean isModified() {
        // The fragment counts as modified whenever the shared model reports changes, including
        // changes made before this panel opened.
        return getAdjustModel().hasChanges();
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        // Resets only the selected type, and no AdjustTask is executed here, unlike in
        // resetToDefault and onStopTrackingTouch.
        getAdjustModel().reset(currentAdjust);

        refreshValues();

        switchPanel(PanelMode.SHOW_TITLE);
    }

    @OnClick(R.id.done)
    public void onDone() {
        // Keeps the current value; a finished drag has already been recorded in
        // onStopTrackingTouch.
        switchPanel(PanelMode.SHOW_TITLE);
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes back, even when the list is already showing.
        switchPanel(PanelMode.SHOW_TITLE);
        return true;
    }

    // Resets every adjustment and records the changed values as one undoable task
    @Override
    public boolean resetToDefault() {
        // These six types are the ones reset; a type left out here would keep its value.
        AdjustType[] adjustTypes = new AdjustType[]{
                AdjustType.BRIGHTNESS,
                AdjustType.CONTRAST,
                AdjustType.SATURATION,
                AdjustType.HUE,
                AdjustType.VIBRANCE,
                AdjustType.SHADOW
        };

        AdjustTask task = new AdjustTask();
        AdjustModel model = getAdjustModel();

        for (AdjustType type : adjustTypes) {
            int oldValue = model.getValue(type);
            model.reset(type);
            int newValue = model.getValue(type);

            // A type whose value is the same before and after reset adds no change to the task.
            if (oldValue != newValue) {
                task.addChange(type, oldValue, newValue);
            }
        }

        // If nothing changed, no task is executed, so a reset with no effect leaves nothing to
        // undo.
        if (!task.isEmpty()) {
            TaskManager.getInstance().execute(task);
        }

        refreshValues();
        switchPanel(PanelMode.SHOW_TITLE);

        return true;
    }

    @Override
    public void onItemClick(int pos, RecyclerView.ViewHolder holder) {
        // Items are read back through the adapter, so pos indexes the adapter's list.
        Object item = adapter.getItems().get(pos);
        if (item instanceof AdjustItem) {
            // An unknown code leaves currentAdjust unchanged, but the seekbar still opens for the
            // previous type.
            switch (((AdjustItem) item).getType()) {
                case 1:
                    currentAdjust = AdjustType.BRIGHTNESS;
                    break;
                case 2:
                    currentAdjust = AdjustType.CONTRAST;
                    break;
                case 3:
                    currentAdjust = AdjustType.SATURATION;
                    break;
                case 4:
                    currentAdjust = AdjustType.HUE;
                    break;
                case 5:
                    currentAdjust = AdjustType.VIBRANCE;
                    break;
                case 6:
                    currentAdjust = AdjustType.SHADOW;
                    break;
            }

            switchPanel(PanelMode.SHOW_ADJUST);

            // Refreshing after the switch loads the newly selected type's value into the seekbar
            // and its label.
            refreshValues();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }

    /**
     * Runs only after hideAnimation, the one animation with this listener.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        mRvAdjust.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags write to the model. Every step updates the value live, while undo
        // history is recorded once, in onStopTrackingTouch.
        if (fromUser) {
            AdjustModel model = getAdjustModel();
            model.setValue(progress, currentAdjust);

            adjustValue.setText(String.format("%.2f", model.getFloatValue(currentAdjust)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        startProgress = getAdjustModel().getValue(currentAdjust);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Example: a drag from 40 to 65 records one change (type, 40, 65), but a drag that ends
        // back at 40 records nothing.
        int endProgress = getAdjustModel().getValue(currentAdjust);
        if (startProgress != endProgress) {
            AdjustTask task = new AdjustTask();
            task.addChange(currentAdjust, startProgress, endProgress);

            TaskManager.getInstance().execute(task);
        }
    }
}
