/*
 * Lets the user choose a frame overlay from a horizontal list, with undo and redo. A click or a
 * cancel submits a FrameChangeTask and calls updatePreview, which shows the overlay for a real
 * frame or hides it for the empty one. Undo and redo move selectedFrame to the task's old or new
 * item and repaint only when it changes. lastStyleId keeps the last real frame shown, and
 * onApplyEdit passes it to the sticker manager.
 */
package com.landeza.gifmaker.ui.editor.fragment.frame;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.model.frame.FrameItem;
import com.landeza.gifmaker.model.frame.FrameProvider;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.task.frame.FrameChangeTask;
import com.landeza.gifmaker.app.AppContainer;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewActions;
import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerManager;

import java.util.ArrayList;
import java.util.List;

public class FrameFragment extends BaseEditorFragment implements ItemClickListener {

    @BindView(R.id.rv_frame)
    RecyclerView mRvFrame;
    private List<Object> items = new ArrayList<>();
    private MediaAdapter adapter;
    FrameItem selectedFrame;
    private StickerManager stickerController = StickerManager.getInstance();
    /**
     * Stays 0 until a frame other than the empty one has been previewed.
     */
    private int lastStyleId;

    private PreviewActions previewController;

    @Override
    public boolean onUndo(Task operation) {

        if (operation instanceof FrameChangeTask) {

            FrameChangeTask task = (FrameChangeTask) operation;


            // Skips the overlay update when the old frame is already the current one.
            if (selectedFrame != task.getOldItem()) {

                selectedFrame = task.getOldItem();
                updatePreview();
            }

        }

        return true;
    }

    @Override
    protected void setupViews() {

        items.clear();
        items.addAll(FrameProvider.getAll());

        adapter = new MediaAdapter(getActivityContext(), items, 4);
        mRvFrame.setLayoutManager(new LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false));
        mRvFrame.setAdapter(adapter);
        adapter.setItemClickListener(this);

        previewController = AppContainer.getInstance().getPreviewActions();

        // Starts at the first entry without calling updatePreview, so no overlay is shown yet.
        selectedFrame = (FrameItem) adapter.getItems().get(0);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_frame;
    }


    @Override
    public boolean onApplyEdit() {
        // Keeps the last non-empty frame style that was previewed.
        stickerController.applyStyle(lastStyleId);
        return true;
    }

    @Override
    public boolean onCancelEdit() {

        // Already on the first entry, so this returns without a task or a preview change.
        if (selectedFrame == adapter.getItems().get(0)) {
            return true;
        }

        // Example: with entry 3 selected, cancel builds FrameChangeTask(entry 0, entry 3), so
        // undoing the cancel brings entry 3 back.
        FrameItem oldFrame = selectedFrame;
        selectedFrame = (FrameItem) adapter.getItems().get(0);

        // Arguments are (new, old), the reverse of EffectChangeTask. Undo selects getOldItem() and
        // redo selects getNewItem().
        FrameChangeTask task = new FrameChangeTask(selectedFrame, oldFrame);
        TaskManager.getInstance().submit(task);

        updatePreview();

        return true;

    }



    private void updatePreview() {

        // Only a real frame updates lastStyleId; choosing the empty drawable hides the overlay but
        // keeps the previous id.
        if (selectedFrame.getId() != R.drawable.sticker_empty_lw) {
            lastStyleId = selectedFrame.getId();
            previewController.showFrameOverlay(selectedFrame.getId());
        } else {
            previewController.hideFrameOverlay();
        }
    }


    @Override
    protected boolean canApply() {
        // Apply is offered only for a frame other than the empty one.
        return selectedFrame.getId() != R.drawable.sticker_empty_lw;
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {

        FrameItem newItem = (FrameItem) adapter.getItems().get(position);

        if (selectedFrame == newItem) {
            //already selected
            return;
        }

        // The task is built before selectedFrame is reassigned, so it captures the previous frame
        // as its old item.
        FrameChangeTask task = new FrameChangeTask(newItem, selectedFrame);
        TaskManager.getInstance().submit(task);

        selectedFrame = newItem;

        updatePreview();

    }

    @Override
    public boolean onRedo(Task operation) {

        if (operation instanceof FrameChangeTask) {

            FrameChangeTask task = (FrameChangeTask) operation;

            if (selectedFrame != task.getNewItem()) {

                selectedFrame = task.getNewItem();
                updatePreview();
            }

        }

        return true;
    }
}
