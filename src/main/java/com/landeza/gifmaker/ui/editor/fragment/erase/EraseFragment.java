/*
 * Runs an erase brush on the editor's drawing layer. initDrawing turns drawing on and keeps the
 * returned DrawingView, the seek bar sets the brush size on that view and on a preview dot, and
 * both apply and cancel turn drawing off again. Undo and redo go to the DrawingView's own stroke
 * history and ignore the Task they are given.
 */
package com.landeza.gifmaker.ui.editor.fragment.erase;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.app.AppContainer;
import app.util2.MediaUtils;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmedia.DrawingView;

public class EraseFragment extends BaseEditorFragment
        implements SeekBar.OnSeekBarChangeListener{
    @BindView(R.id.edit_seekbar)
    SeekBar editSeekbar;
    @BindView(R.id.draw_max_view)
    View maxDrawView;
    @BindView(R.id.draw_max_container)
    View drawMaxContainer;

    private int brushSize;

    DrawingView drawingView;

    public EraseFragment() {
        previewWidth = 100;
        previewHeight = 100;
    }

    @Override
    public boolean onUndo(Task operation) {

        boolean undone = drawingView.undo();

        // When the drawing has nothing left to undo, the editing session is finished and false is
        // passed back to the caller.
        if(!undone) {

            finishEditing();

        }

        return undone;
    }

    @Override
    protected void setupViews() {

        editSeekbar.setOnSeekBarChangeListener(this);

        maxDrawView.setBackground(MediaUtils.createDotDrawable(Color.WHITE));

        editSeekbar.setMax(100);

        // Matches seek bar progress 0, since onProgressChanged adds 10 to the progress.
        brushSize = 10;

        // 110 pixels is the largest brush, progress 100 plus 10, so the container always fits the
        // preview dot.
        drawMaxContainer.getLayoutParams().width = 110;
        drawMaxContainer.getLayoutParams().height = 110;
        drawMaxContainer.requestLayout();
    }

    @Override
    protected void initDrawing() {
        drawingView = AppContainer.getInstance().getEditorController().enableDrawing(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_erase;
    }

    @Override
    protected boolean isTaskEnabled() {
        return false;
    }

    @Override
    public boolean onCancelEdit() {

        AppContainer.getInstance().getEditorController().enableDrawing(false);

        return true;
    }

    @Override
    public boolean onApplyEdit() {
        AppContainer.getInstance().getEditorController().enableDrawing(false);

        return true;
    }


    @Override
    protected boolean canApply() {
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Maps progress 0 to 100 onto a size of 10 to 110, so the brush is never zero. For
        // example, progress 45 gives 55.
        brushSize = progress+10;

        maxDrawView.getLayoutParams().width = brushSize;
        maxDrawView.getLayoutParams().height = brushSize;
        maxDrawView.requestLayout();

        // drawingView is set only in initDrawing, so that must run before the seek bar moves.
        drawingView.setSize(brushSize);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onRedo(Task operation) {

        return drawingView.redo();
    }
}
