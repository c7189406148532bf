package com.landeza.gifmaker.ui.editor.fragment.effect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.media.filter.adjust.AdjustType;
import com.landeza.gifmaker.model.effect.EffectItem;
import com.landeza.gifmaker.model.effect.EffectProvider;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.task.effect.EffectChangeTask;
import com.landeza.gifmaker.app.AppContainer;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewActions;

import java.util.ArrayList;
import java.util.List;

/**
 * Effect picker shown as a horizontal list. Exactly one EffectItem carries the selected flag, and
 * selectedEffect points at it.
 */
public class EffectFragment extends BaseEditorFragment implements ItemClickListener {

    @BindView(R.id.rv_effect)
    RecyclerView mRvEffect;
    private List<Object> items = new ArrayList<>();
    private MediaAdapter adapter;
    private PreviewActions previewController;

    /**
     * Null until setupViews runs. canApply and every selection change dereference it.
     */
    EffectItem selectedEffect = null;


    /**
     * Undo selects the task's getNewItem(). onRedo selects getOldItem().
     */
    @Override
    public boolean onUndo(Task operation) {
        if (operation instanceof EffectChangeTask) {
            EffectChangeTask efxChangeTask = (EffectChangeTask) operation;

            applyNewEffect(efxChangeTask);
        }

        return true;
    }

    @Override
    protected void setupViews() {

        previewController = AppContainer.getInstance().getPreviewActions();

        // Cleared first so a rebuilt view does not append a second copy of the provider's list.
        items.clear();
        // The provider must return at least one entry, and entry 0 must be an EffectItem.
        // Otherwise the casts below throw.
        items.addAll(EffectProvider.getAll());
        ((EffectItem) items.get(0)).setSelected(true);

        mRvEffect.setLayoutManager(new LinearLayoutManager(getActivityContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new MediaAdapter(getActivityContext(), items, 3);
        adapter.setOnItemClickListener(this);
        mRvEffect.setAdapter(adapter);

        // Starts in step with the flag set on entry 0 above.
        selectedEffect = (EffectItem)adapter.getItems().get(0);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_effect;
    }

    @Override
    protected boolean canApply() {
        // Applying is allowed only while some effect other than AdjustType.NONE is chosen.
        return selectedEffect.getType() != AdjustType.NONE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onCancelEdit() {

        return true;
    }

    /**
     * Puts the selection back on the first list entry. A change task is recorded only if something
     * else was selected.
     */
    @Override
    public boolean onApplyEdit() {

        EffectItem newSelected = (EffectItem) adapter.getItems().get(0);

        if(selectedEffect != newSelected) {

            EffectItem oldSelected = selectedEffect;

            // The old flag must be cleared before the field is reassigned. Otherwise two items
            // would show as selected after the redraw.
            selectedEffect.setSelected(false);
            selectedEffect = newSelected;
            updateSelection();


            EffectChangeTask task = new EffectChangeTask(oldSelected, selectedEffect);
            TaskManager.getInstance().submit(task);

        }


        return true;
    }

    /**
     * Callers must clear the previous item's flag first. A full data-set refresh redraws both the
     * old and the new item. The adjust type is recorded in history on every selection change.
     */
    private void updateSelection() {

                        selectedEffect.setSelected(true);


                        AppContainer.getInstance().getEditorController().getHistoryController().recordAdjust(selectedEffect.getType());

                        adapter.notifyDataSetChanged();
    }

    private void applyNewEffect(EffectChangeTask task) {

        selectedEffect.setSelected(false);

        selectedEffect = (EffectItem) task.getNewItem();

        updateSelection();
    }


    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {

        EffectItem oldItem = selectedEffect;

        EffectItem newItem = (EffectItem)adapter.getItems().get(position);

        // Tapping the current effect adds no history entry.
        if(oldItem == newItem) {
            return;
        }

        selectedEffect.setSelected(false);
        selectedEffect = newItem;

        updateSelection();


        // Arguments are (previous, new).
        EffectChangeTask task = new EffectChangeTask(oldItem, selectedEffect);
        TaskManager.getInstance().submit(task);


    }

    @Override
    public boolean onRedo(Task operation) {

        if (operation instanceof EffectChangeTask) {
            EffectChangeTask efxChangeTask = (EffectChangeTask) operation;

            applyOldEffect(efxChangeTask);
        }


        return true;
    }

    public void applyOldEffect(EffectChangeTask task) {

        selectedEffect.setSelected(false);

        selectedEffect = task.getOldItem();

        updateSelection();
    }
}
