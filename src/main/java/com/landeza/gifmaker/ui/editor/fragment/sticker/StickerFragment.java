/*
 * Abstract base for sticker panels. It keeps the list of stickers the panel owns, mirrors that
 * list in a vertical MediaAdapter and a count label, and attaches or detaches each sticker through
 * the StickerManager singleton. Every add or removal made by the user is recorded as a
 * StickerTask. Each task carries the subclass's getTaskType() and an action: 0 for add, 1 for
 * remove. Undo and redo act only on tasks of the matching type, with undo doing the inverse
 * action. restoreSticker hooks the preview's StickerView and takes in a pending sticker. initViews
 * must create the adapter before any method that refreshes it.
 */
package com.landeza.gifmaker.ui.editor.fragment.sticker;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.app.AppContainer;
import com.landeza.gifmaker.overlay.sticker.OverlayItem;
import com.landeza.gifmaker.overlay.sticker.StickerView;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.task.sticker.StickerTask;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;

import app.util2.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class StickerFragment extends BaseEditorFragment implements StickerView.StickerListener, OverlayItem.OverlayListener, ItemClickListener {

    @BindView(R.id.expand_btn)
    ImageView expandBtn;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.sticker_rv)
    RecyclerView stickerRecyclerView;
    @BindView(R.id.txt_sticker_count)
    TextView mTxtStickerCount;

    /**
     * The preview fragment's sticker view, looked up in restoreSticker and again in onDestroyView.
     */
    protected StickerView stickerView;
    /**
     * Only deselected and cleared here, in applyChanges.
     */
    protected OverlayItem selectedSticker;

    /**
     * Passed unchanged to stickerRouter when opening the picker or the editor.
     */
    protected int insertPosition = -1;
    /**
     * Holds a plurals resource id, not a number of stickers; updateStickerCount uses it to build
     * the label.
     */
    protected int maxStickerCount = R.plurals.label_sticker_count;
    /**
     * Mode applied to the sticker view in restoreSticker; onDestroyView sets mode 0 instead.
     */
    protected int stickerMode = 0;

    /**
     * Stickers owned by this panel; the adapter is handed this same list on every refresh.
     */
    protected ArrayList<OverlayItem> stickers = new ArrayList<>();
    protected MediaAdapter adapter;
    /**
     * Set by editSticker and cleared by restoreSticker.
     */
    private boolean editing;

    public StickerFragment() {
    }

    /**
     * Replays a removal without recording a task, for undo and redo. It detaches every given
     * sticker from the manager, including ones not in the local list. It then refreshes the
     * adapter and the count.
     */
    private void removeStickers(List<OverlayItem> stickers) {
        StickerManager manager = StickerManager.getInstance();
        for (OverlayItem sticker : stickers) {
            manager.detachSticker(sticker);
            if (this.stickers.contains(sticker))
                this.stickers.remove(sticker);
        }
        adapter.submitList(this.stickers);
        adapter.notifyDataSetChanged();
        updateStickerCount();
    }

    /**
     * Replays an addition without recording a task. Each sticker is appended at the end, with no
     * check for whether it is already present.
     */
    private void addStickers(List<OverlayItem> stickers) {
        StickerManager manager = StickerManager.getInstance();
        for (OverlayItem sticker : stickers) {
            manager.attachSticker(sticker);
            this.stickers.add(sticker);
        }
        adapter.submitList(this.stickers);
        adapter.notifyDataSetChanged();
        updateStickerCount();
    }

    private void updateStickerCount() {
        // Builds the label from the plurals resource, passing the current list size both as the
        // quantity and as the format argument.
        mTxtStickerCount.setText(MediaUtils.getQuantityText(maxStickerCount, stickers.size(), stickers.size()));
    }

    @Override
    public void onStickerSelected(OverlayItem sticker) {

    }

    @Override
    public void onStickerClicked(OverlayItem sticker) {
    }

    @Override
    public boolean onTaskRedo(Task task) {
        // Tasks of another sticker type are skipped, so panels sharing one task stack leave each
        // other's lists alone. Redo of action 0 adds again; any other action removes again.
        if (task instanceof StickerTask && ((StickerTask) task).getType() == getTaskType()) {
            StickerTask stickerTask = (StickerTask) task;
            if (stickerTask.getAction() == 0)
                addStickers(stickerTask.getStickers());
            else
                removeStickers(stickerTask.getStickers());
        }
        // Returns true whether or not the task was handled.
        return true;
    }

    @Override
    public void onStickerDragged(OverlayItem sticker) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Errors anywhere in the lookup chain are swallowed so that tearing down the view
            // still completes.
            stickerView = AppContainer.getInstance().getEditor().getPreviewFragment().getStickerView();
            if (stickerView != null) {
                // While a sticker is open in the editor, no listener is added.
                if (!editing)
                    stickerView.addStickerListener(this);
                stickerView.setStickerMode(0);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStickerDeleted(OverlayItem sticker) {
        // Only stickers owned by this panel are handled. This removal is not recorded as a task,
        // unlike onStickerRemoved and onItemClick.
        if (stickers.contains(sticker)) {
            StickerManager.getInstance().detachSticker(sticker);
            stickers.remove(sticker);
            adapter.submitList(stickers);
            adapter.notifyDataSetChanged();
            updateStickerCount();
        }
    }

    @Override
    protected void initViews() {
        addTv.setText(R.string.action_add_sticker);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        stickerRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and is given the real list on the next refresh.
        adapter = new MediaAdapter(getActivity(), new ArrayList<>(), 15);
        adapter.setItemClickListener(this);
        stickerRecyclerView.setAdapter(adapter);
        updateStickerCount();
    }

    @Override
    public void onStickerMoved(OverlayItem sticker) {

    }

    @Override
    protected void restoreSticker() {
        // Leaving edit mode here lets onDestroyView register its listener again.
        editing = false;
        stickerView = AppContainer.getInstance().getEditor().getPreviewFragment().getStickerView();
        stickerView.setStickerListener(this);
        stickerView.setStickerMode(stickerMode);
        Object pending = getPendingSticker();
        // The contains check keeps the same pending sticker from being inserted and recorded twice
        // when this runs again.
        if (pending != null && !stickers.contains(pending)) {
            List<OverlayItem> stickerList = new ArrayList<>();
            OverlayItem pendingSticker = (OverlayItem) pending;
            pendingSticker.setInteractive(false);
            pendingSticker.setOverlayListener(this);
            // New stickers go to the front of the list, while replayed additions in addStickers go
            // to the end.
            stickers.add(0, pendingSticker);
            stickerList.add(pendingSticker);
            // Records the insertion as an add task (action 0) holding just this sticker.
            TaskManager.getInstance().execute(new StickerTask(0, stickerList, getTaskType()));
        }
        adapter.submitList(stickers);
        adapter.notifyDataSetChanged();
        updateStickerCount();
    }

    @Override
    public boolean applyChanges() {
        // Only the selection is cleared; the stickers themselves stay attached.
        if (selectedSticker != null) {
            selectedSticker.setSelected(false);
            selectedSticker = null;
        }
        return true;
    }

    @Override
    public boolean resetToDefault() {
        // An empty list records no task.
        if (stickers.size() != 0) {
            List<OverlayItem> stickerList = new ArrayList<>();
            StickerManager manager = StickerManager.getInstance();
            // The task needs its own copy, because clear() below empties the panel's list.
            stickerList.addAll(stickers);
            for (OverlayItem sticker : stickers) {
                manager.detachSticker(sticker);
            }
            // All stickers are recorded in one removal task, so a single undo brings them all
            // back.
            TaskManager.getInstance().execute(new StickerTask(1, stickerList, getTaskType()));
        }
        stickers.clear();
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_stickers;
    }

    @OnClick
    void onAddStickerClick() {
        // Opens the sticker picker.
        stickerRouter.openPicker(insertPosition);
    }

    @OnClick
    void onExpandClick() {
        // Expand handling is delegated to expandHelper.
        expandHelper.onExpandClick(expandBtn);
    }

    @Override
    public void onStickerFlipped(OverlayItem sticker) {
    }

    @Override
    protected boolean hasChanges() {
        // Any sticker present counts as a change.
        return stickers.size() != 0;
    }

    protected void editSticker(OverlayItem item) {
        // Makes onDestroyView skip adding a listener until restoreSticker runs again.
        editing = true;
        // Opens the sticker editor for this item.
        stickerRouter.openEditor(insertPosition, item);
    }

    /**
     * Tag written into every task this panel records; it also selects which tasks undo and redo
     * act on.
     */
    protected abstract int getTaskType();

    @Override
    public void onStickerScaled(OverlayItem sticker) {

    }

    @Override
    public void onItemClick(int pos, RecyclerView.ViewHolder holder) {
        // A tap on a list row removes that row's sticker. The item is read from the adapter's
        // items and cast to OverlayItem.
        OverlayItem item = (OverlayItem) adapter.getItems().get(pos);
        if (stickers.contains(item)) {
            StickerManager.getInstance().detachSticker(item);
            List<OverlayItem> stickerList = new ArrayList<>();
            stickerList.add(item);
            stickers.remove(item);
            adapter.submitList(stickers);
            adapter.notifyDataSetChanged();
            // Records the removal as a single-sticker task with action 1.
            TaskManager.getInstance().execute(new StickerTask(1, stickerList, getTaskType()));
            updateStickerCount();
        }
    }

    @Override
    public void onStickerRotated(OverlayItem sticker) {

    }

    @Override
    public boolean onTaskUndo(Task task) {
        // Undo inverts the action: a recorded add is removed and a recorded removal is added back.
        if (task instanceof StickerTask && ((StickerTask) task).getType() == getTaskType()) {
            StickerTask stickerTask = (StickerTask) task;
            if (stickerTask.getAction() == 0)
                removeStickers(stickerTask.getStickers());
            else
                addStickers(stickerTask.getStickers());
        }
        return true;
    }

    @Override
    public void onStickerRemoved(OverlayItem sticker) {
        // Same as a tap on a list row, but triggered from the sticker view.
        if (stickers.contains(sticker)) {
            StickerManager.getInstance().detachSticker(sticker);
            List<OverlayItem> stickerList = new ArrayList<>();
            stickerList.add(sticker);
            stickers.remove(sticker);
            adapter.submitList(stickers);
            adapter.notifyDataSetChanged();
            TaskManager.getInstance().execute(new StickerTask(1, stickerList, getTaskType()));
            updateStickerCount();
        }
    }
}
