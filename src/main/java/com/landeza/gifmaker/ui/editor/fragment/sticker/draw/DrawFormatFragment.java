/*
 * Panel for freehand drawing on the editor's DrawingView. Three custom tabs switch between a
 * colour picker, pen mode and eraser mode. One seek bar sets the brush size for whichever mode is
 * active, each mode keeps its own size, and a dot preview shows that size. Applying turns the
 * drawing's bitmap into a BitmapSticker spanning every frame, records an add StickerTask with type
 * 8 and registers the sticker with StickerManager. Undo and redo only ask the DrawingView about
 * its own history. restoreSticker sets drawingView, so it must run before the pen, eraser, size or
 * colour callbacks.
 */
package com.landeza.gifmaker.ui.editor.fragment.sticker.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.ColorPickerSeekBar;
import com.landeza.gifmaker.app.AppContainer;
import com.landeza.gifmaker.overlay.sticker.BitmapSticker;
import com.landeza.gifmaker.overlay.sticker.OverlayItem;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.task.sticker.StickerTask;
import com.landeza.gifmaker.ui.editor.EditorSession;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerManager;
import com.landeza.gifmedia.DrawingView;
import com.google.android.material.tabs.TabLayout;

import app.util2.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawFormatFragment extends BaseEditorFragment implements TabLayout.OnTabSelectedListener, SeekBar.OnSeekBarChangeListener, ColorPickerSeekBar.ColorChangeListener {

    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.edit_frame)
    LinearLayout editFrame;
    @BindView(R.id.edit_seekbar)
    SeekBar editSeekbar;
    @BindView(R.id.maxDrawView)
    View maxDrawView;
    @BindView(R.id.drawMaxContainer)
    View drawMaxContainer;
    @BindView(R.id.color_preview)
    FrameLayout colorPreview;
    @BindView(R.id.draw_format_layout)
    FrameLayout drawFormatLayout;
    @BindView(R.id.color_layout)
	LinearLayout colorPickerLayout;
    @BindView(R.id.color_picker_sb)
    ColorPickerSeekBar colorPickerSeekBar;

	/**
	 * Set in restoreSticker and null until then.
	 */
	DrawingView drawingView;

    /**
     * Only the length is read, in setupTabs, giving three tabs; the tab texts come from setupTabs'
     * own array.
     */
    int[] tabTitles = new int[]{R.string.action_colour, R.string.action_pen, R.string.label_eraser};
    /**
     * Tab whose icon is currently tinted; it is reset to white on the next selection.
     */
    TabLayout.Tab lastTab;

    /**
     * Sizes are kept separately so switching tabs restores each mode's own size; both start at 10
     * in initViews.
     */
    private int penSize;
    private int eraserSize;


    public DrawFormatFragment() {
        // Sets the base fragment's undo and redo visibility fields to GONE before any view exists.
        undoVisibility = View.GONE;
        redoVisibility = View.GONE;
    }

    @Override
    public void onColorChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress carries a colour int from ColorPickerSeekBar, applied to both the preview
        // swatch and the drawing view. The cast requires the swatch's current background drawable
        // to be a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable)colorPreview.getBackground().getCurrent();
        gradientDrawable.setColor(progress);
        gradientDrawable.setStroke(1, Color.BLACK);
		drawingView.setColor(progress);
    }

    @Override
    public boolean onTaskRedo(Task task) {
        // Only reports whether the drawing view can redo, and shows the unsupported message when
        // it can't.
        boolean canRedo = drawingView.canRedo();
        if (!canRedo)
            showUnsupported();
        return canRedo;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setupColorPicker() {
		colorPickerSeekBar.setOnColorSeekbarChangeListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();
        // The previous tab's icon goes back to white before the new one is tinted blue.
        if (lastTab != null) {
            ((ImageView) lastTab.getCustomView().findViewById(R.id.icon)).setColorFilter(Color.WHITE);
        }
        ((ImageView) tab.getCustomView().findViewById(R.id.icon)).setColorFilter(getResources().getColor(R.color.theme_blue));
        lastTab = tab;
		// The picker is hidden first so the pen and eraser cases show the size panel; case 0 turns
		// the picker back on.
		showColorPicker(false);
        switch (pos) {
            case 0: {
				showColorPicker(true);
                break;
            }
            case 1: {
                drawingView.setPenMode();
                // Progress is size minus 10, e.g. pen size 30 gives progress 20. The mode is set
                // first because a changed progress calls onProgressChanged, which stores the size
                // for the current mode.
                editSeekbar.setProgress(penSize - 10);
                drawingView.setSize(penSize);
                editFrame.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                drawingView.setEraserMode();
                editSeekbar.setProgress(eraserSize - 10);
                drawingView.setSize(eraserSize);
                editFrame.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    private void setupTabs() {
        int[] drawable = new int[]{R.drawable.ic_color, R.drawable.ic_draw, R.drawable.ic_eraser};
        int[] title = new int[]{R.string.action_colour, R.string.action_draw, R.string.label_eraser};
        // tabTitles decides the count, so drawable and title need at least that many entries.
        for (int i = 0; i < tabTitles.length; i++) {
            View tabContainer = getActivity().getLayoutInflater().inflate(R.layout.layout_tab, null);
            ((ImageView) tabContainer.findViewById(R.id.icon)).setImageResource(drawable[i]);
            ((TextView) tabContainer.findViewById(R.id.title)).setText(title[i]);
            // Each tab uses a custom view, and onTabSelected tints the icon inside it.
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabContainer));
        }
    }

	private void showColorPicker(boolean isShow) {
		if(isShow){
			colorPickerLayout.setVisibility(View.VISIBLE);
			drawFormatLayout.setVisibility(View.GONE);
		}else{
			colorPickerLayout.setVisibility(View.GONE);
			drawFormatLayout.setVisibility(View.VISIBLE);
		}
	}

    @Override
    protected void initViews() {
        // The listener is registered before setupTabs. Adding the first tab to an empty TabLayout
        // selects it, which calls onTabSelected with the colour tab; that case doesn't touch
        // drawingView.
        mTabLayout.setOnTabSelectedListener(this);
        editSeekbar.setOnSeekBarChangeListener(this);
        setupTabs();
        // Progress 0..100 maps to sizes 10..110.
        editSeekbar.setMax(100);
        penSize = 10;
        eraserSize = 10;
        // The container is fixed at 110 pixels so the largest dot, size 110, fits inside it.
        drawMaxContainer.getLayoutParams().width = 110;
        drawMaxContainer.getLayoutParams().height = 110;
        drawMaxContainer.requestLayout();
        setupColorPicker();
    }

    @Override
    protected void restoreSticker() {
        drawingView = AppContainer.getInstance().getEditor().getDrawingView();
        // The size preview is a white dot.
        maxDrawView.setBackground(MediaUtils.createDotDrawable(Color.WHITE));
    }

    @Override
    public boolean applyChanges() {
        List<OverlayItem> stickerList = new ArrayList<>();
        // The sticker is given the bitmap returned by the drawing view.
        Bitmap bitmap = drawingView.getBitmap();
        OverlayItem sticker = new BitmapSticker(getActivity());
        stickerList.add(sticker);
        // Records an add (action 0) task with type 8 holding the new sticker.
        TaskManager.getInstance().execute(new StickerTask(0, stickerList, 8));
        sticker.setBitmap(bitmap);
        AppContainer.getInstance().getEditor().refreshPreview();
        StickerManager.getInstance().addSticker(sticker);
        // The drawn sticker spans every frame
        sticker.setStartFrame(0);
        // The sticker is shown on every frame, e.g. 20 frames gives frames 0 to 19.
        sticker.setEndFrame(EditorSession.getInstance().getFrameList().getFrameCount() - 1);
        // createdSticker is inherited from the base fragment.
        createdSticker = sticker;
        return true;
    }

    @Override
    public boolean resetToDefault() {
        AppContainer.getInstance().getEditor().refreshPreview();
        // Drops any sticker made by an earlier applyChanges.
        createdSticker = null;
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_create_sticker;
    }

    @Override
    protected boolean isTaskEnabled() {
        // Unlike the speed and sticker panels, this one returns false here.
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Brush size never goes below 10
        int size = progress + 10;
        // The new size is stored under whichever mode the drawing view is in.
        if (drawingView.isEraserMode())
            eraserSize = size;
        else
            penSize = size;
        // The dot is sized in pixels to match the brush, e.g. progress 40 gives a 50-pixel dot.
        maxDrawView.getLayoutParams().width = size;
        maxDrawView.getLayoutParams().height = size;
        maxDrawView.requestLayout();
        drawingView.setSize(size);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected boolean hasChanges() {
        // Always reports no changes.
        return false;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public boolean onTaskUndo(Task task) {
        // Only reports whether the drawing view can undo; unlike redo, no message is shown when it
        // can't.
        return drawingView.canUndo();
    }
}
