/*
 * Lets the user pick one image filter from a horizontal list and makes each change undoable. A
 * click or a cancel clears the old item's flag, moves selectedEffect to the new item, calls
 * updateSelection and then submits an EffectChangeTask built as (old, new). onUndo and onRedo
 * replay that task through the same path.
 */
package com.landeza.gifmaker.ui.editor.fragment.effect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.task.effect.EffectChangeTask;
import com.landeza.gifmaker.app.AppContainer;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewActions;

import java.util.ArrayList;
import java.util.List;

import app.filter2.FilterItem;
import app.filter2.FilterResources;
import factory.FilterType;

/**
 * Effect picker shown as a horizontal list. Exactly one FilterItem carries the selected flag, and
 * selectedEffect points at it.
 */
public class EffectFragment extends BaseEditorFragment implements ItemClickListener {

    @BindView(R.id.rv_effect)
    RecyclerView mRvEffect;
    private List<Object> items = new ArrayList<>();
    private MediaAdapter adapter;
    private PreviewActions previewController;

    /**
     * Null until setupViews runs, and canApply, onCancelEdit and onItemClick dereference it, so
     * setupViews must run first.
     */
    FilterItem selectedEffect = null;


    /**
     * Undo selects the task's getOldItem(). onRedo selects getNewItem().
     */
    @Override
    public boolean onUndo(Task operation) {
        // Tasks of any other type are ignored but still reported as handled.
        if (operation instanceof EffectChangeTask) {
            EffectChangeTask efxChangeTask = (EffectChangeTask) operation;

            applyOldEffect(efxChangeTask);
        }

        return true;
    }

    @Override
    protected void setupViews() {

        previewController = AppContainer.getInstance().getPreviewActions();

        items.clear();
        // The provider must return at least one entry, and entry 0 must be an FilterItem.
        // Otherwise the casts below throw.
        items.addAll(FilterResources.INSTANCE.getAllFilters());
        ((FilterItem) items.get(0)).setSelected(true);

        mRvEffect.setLayoutManager(new LinearLayoutManager(getActivityContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new MediaAdapter(getActivityContext(), items, 3);
        adapter.setItemClickListener(this);
        mRvEffect.setAdapter(adapter);

        // Starts at the adapter's first entry, the same entry onCancelEdit falls back to.
        selectedEffect = (FilterItem)adapter.getItems().get(0);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_effect;
    }

    @Override
    protected boolean canApply() {
        // Apply is offered only for a real filter; with FilterType.NONE selected this returns
        // false.
        return selectedEffect.getFilterType() != FilterType.NONE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onApplyEdit() {

        return true;
    }

    @Override
    public boolean onCancelEdit() {

        FilterItem newSelected = (FilterItem) adapter.getItems().get(0);

        // If the default is already selected, no task is submitted, so cancelling twice adds no
        // history entry.
        if(selectedEffect != newSelected) {

            // Kept so that undoing the cancel brings back the filter the user had chosen.
            FilterItem oldSelected = selectedEffect;

            // The old flag must be cleared here because updateSelection only sets the flag on the
            // new item.
            selectedEffect.setSelected(false);
            selectedEffect = newSelected;
            updateSelection();


            EffectChangeTask task = new EffectChangeTask(oldSelected, selectedEffect);
            TaskManager.getInstance().submit(task);

        }


        return true;
    }

    /**
     * Shared by clicks, cancel, undo and redo. It flags selectedEffect, records its filter type
     * with the history controller and redraws every row, so callers must clear the previous flag
     * and reassign selectedEffect first.
     */
    private void updateSelection() {

                        selectedEffect.setSelected(true);


                        AppContainer.getInstance().getEditorController().getHistoryController().recordAdjust(selectedEffect.getFilterType());

                        adapter.notifyDataSetChanged();
    }

    private void applyNewEffect(EffectChangeTask task) {

        selectedEffect.setSelected(false);

        selectedEffect = (FilterItem) task.getNewItem();

        updateSelection();
    }


    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {

        // Example: with entry 0 selected, clicking position 2 clears entry 0's flag, flags entry 2
        // and submits a task with old entry 0 and new entry 2, so undo returns to entry 0.
        FilterItem oldItem = selectedEffect;

        FilterItem newItem = (FilterItem)adapter.getItems().get(position);

        // Tapping the selected entry again creates no task.
        if(oldItem == newItem) {
            return;
        }

        selectedEffect.setSelected(false);
        selectedEffect = newItem;

        updateSelection();


        EffectChangeTask task = new EffectChangeTask(oldItem, selectedEffect);
        TaskManager.getInstance().submit(task);


    }

    @Override
    public boolean onRedo(Task operation) {

        if (operation instanceof EffectChangeTask) {
            EffectChangeTask efxChangeTask = (EffectChangeTask) operation;

            applyNewEffect(efxChangeTask);
        }


        return true;
    }

    public void applyOldEffect(EffectChangeTask task) {

        selectedEffect.setSelected(false);

        selectedEffect = task.getOldItem();

        updateSelection();
    }
}
