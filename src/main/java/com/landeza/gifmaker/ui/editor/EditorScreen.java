/*
 * Shows a preview fragment above a container that holds either the tool bar or one open tool, with
 * back, undo, redo and done in the top bar. A tool is made when first chosen, kept by type and
 * only hidden when left. Sticker pickers and editors open over their list tool and are removed on
 * close, handing their result back. The shared history is cleared at start, and its change
 * callback keeps the buttons and the frame count title current. Done either confirms the open tool
 * or exports the frames, with stickers and captions, on a background thread.
 */
package com.landeza.gifmaker.ui.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adjust.AdjustModel;
import com.landeza.gifmaker.app.AppContainer;
import com.landeza.gifmaker.data.tool.ToolItem;
import com.landeza.gifmaker.external.dialog.AltiProgressDialog;
import com.landeza.gifmaker.external.dialog.ExportSettingDialog;
import com.landeza.gifmaker.overlay.sticker.OverlayItem;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmaker.ui.editor.fragment.adjust.AdjustFragment;
import com.landeza.gifmaker.ui.editor.fragment.crop.CropFragment;
import com.landeza.gifmaker.ui.editor.fragment.effect.EffectFragment;
import com.landeza.gifmaker.ui.editor.fragment.erase.EraseFragment;
import com.landeza.gifmaker.ui.editor.fragment.frame.FrameFragment;
import com.landeza.gifmaker.ui.editor.fragment.manage.ManageFragment;
import com.landeza.gifmaker.ui.editor.fragment.meme.MemeFragment;
import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewActions;
import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewFragment;
import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewListener;
import com.landeza.gifmaker.ui.editor.fragment.speed.SpeedFragment;
import com.landeza.gifmaker.ui.editor.fragment.sticker.ImageStickerFragment;
import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerSelectFragment;
import com.landeza.gifmaker.ui.editor.fragment.sticker.TextStickerFragment;
import com.landeza.gifmaker.ui.editor.fragment.sticker.draw.DrawFormatFragment;
import com.landeza.gifmaker.ui.editor.fragment.sticker.text.STextFormatFragment;
import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerManager;
import com.landeza.gifmaker.ui.editor.fragment.tool.ToolFragment;
import com.landeza.gifmaker.ui.editor.model.ExportSettings;
import com.landeza.gifmaker.ui.share.ShareScreen;
import com.landeza.gifmaker.ui.trim.fragment.TrimFragment;
import com.landeza.gifmedia.DrawingView;
import com.telriro.ads.banner.PhShimmerBannerAdView;

import java.util.ArrayList;
import java.util.List;

import app.export.ExportTask;
import app.render.FrameRenderer;
import factory.FilterType;
import app.state.EditState;
import butterknife.BindView;
import butterknife.ButterKnife;
import frames.ConvertListener;
import glrender.StickerOverlay;

/**
 * The editor: the preview of the frames above the editor container, which shows the tool bar or
 * the tool chosen from it. It is also the controller the tools reach the preview through.
 */
public class EditorScreen extends AppCompatActivity {
    /**
     * Tool types matched in onToolItemSelected.
     */
    private static final int TOOL_MANAGE = 1;
    private static final int TOOL_SPEED = 2;
    private static final int TOOL_CROP = 3;
    private static final int TOOL_FRAME = 4;
    private static final int TOOL_TEXT = 5;
    private static final int TOOL_STICKER = 6;
    private static final int TOOL_ERASE = 7;
    private static final int TOOL_DRAW = 8;
    private static final int TOOL_MEME = 10;
    private static final int TOOL_EFFECT = 11;
    private static final int TOOL_ADJUST = 12;
    private static final int TOOL_TRIM = 13;
    /**
     * Kept in a field so the completion callback can read the output's location.
     */
    private ExportTask exportTask;
    private PreviewFragment previewFragment;
    private ToolFragment toolFragment;
    /** The tool open in the editor container, or null while the tool bar shows. */
    private BaseEditorFragment currentTool;
    /** The sticker list the open sticker picker or editor was opened from. */
    private BaseEditorFragment parentTool;
    /**
     * The tool bar's entries, filled once in onCreate and handed out by getToolItems.
     */
    private final List<ToolItem> toolItems = new ArrayList<>();
    /**
     * Tools already made, by type, so choosing a tool again shows the same fragment with its
     * state.
     */
    private final SparseArray<BaseEditorFragment> tools = new SparseArray<>();
    /**
     * Made on first use by getAdjustModel.
     */
    private AdjustModel adjustModel;

    @BindView(R.id.editor_container)
    FrameLayout mEditorContainer;
    @BindView(R.id.preview_container)
    FrameLayout mPreviewContainer;
    @BindView(R.id.toolbar_done)
    ImageView mToolbarDone;
    @BindView(R.id.btn_toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.button_redo)
    ImageView redoButton;
    @BindView(R.id.toolbar_undo)
    ImageView undoButton;
    @BindView(R.id.ad_banner)
    ViewGroup mAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The screen builds its preview and tools anew each time, so none are restored.
        super.onCreate(null);
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);
        AppContainer.getInstance().setEditorScreen(this);
        // The history, sticker list and frame flag live in shared singletons, so each new editor
        // resets them before use.
        TaskManager.getInstance().clear();
        StickerManager.getInstance().setFrameEnabled(false);
        StickerManager.getInstance().getStickers().clear();
        // Every later history change refreshes the undo and redo buttons and the frame count
        // title.
        TaskManager.getInstance().setChangeListener(() -> {
            updateUndoRedo();
            updateTitle();
        });
        mToolbarBack.setOnClickListener(v -> onBackPressed());
        mAdContainer.addView(new PhShimmerBannerAdView(this));
        // Set here once, since the callback only runs on later history changes.
        updateTitle();
        toolItems.add(new ToolItem(TOOL_MANAGE, R.drawable.ic_tool_manage, R.string.tool_manage));
        toolItems.add(new ToolItem(TOOL_TRIM, R.drawable.ic_tool_trim, R.string.tool_trim));
        toolItems.add(new ToolItem(TOOL_SPEED, R.drawable.ic_tool_speed, R.string.tool_speed));
        toolItems.add(new ToolItem(TOOL_CROP, R.drawable.ic_tool_crop, R.string.tool_crop));
        toolItems.add(new ToolItem(TOOL_FRAME, R.drawable.ic_tool_frame, R.string.tool_frame));
        toolItems.add(new ToolItem(TOOL_TEXT, R.drawable.ic_tool_text, R.string.tool_text));
        toolItems.add(new ToolItem(TOOL_STICKER, R.drawable.ic_tool_sticker, R.string.tool_sticker));
        toolItems.add(new ToolItem(TOOL_DRAW, R.drawable.ic_tool_draw, R.string.tool_draw));
        toolItems.add(new ToolItem(TOOL_ERASE, R.drawable.ic_tool_erase, R.string.tool_erase));
        toolItems.add(new ToolItem(TOOL_EFFECT, R.drawable.ic_tool_effect, R.string.tool_effect));
        toolItems.add(new ToolItem(TOOL_ADJUST, R.drawable.ic_tool_adjust, R.string.tool_adjust));
        toolItems.add(new ToolItem(TOOL_MEME, R.drawable.ic_tool_meme, R.string.tool_meme));
        // Reset, clear and effect off have no case in onToolItemSelected, which returns for them
        // without opening a tool.
        toolItems.add(new ToolItem(9, R.drawable.ic_tool_reset, R.string.tool_reset));
        toolItems.add(new ToolItem(20, R.drawable.ic_tool_clear, R.string.tool_clear));
        toolItems.add(new ToolItem(15, R.drawable.ic_tool_effect_off, R.string.tool_effect_off));
        previewFragment = new PreviewFragment();
        toolFragment = new ToolFragment();
        // Both fragments go in one transaction; the tool bar fills the editor container until a
        // tool replaces it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.preview_container, previewFragment)
                .add(R.id.editor_container, toolFragment)
                .commit();
        // Sets the buttons' first state, dimmed while the fresh history is empty.
        updateUndoRedo();
    }

    public List<ToolItem> getToolItems() {
        return toolItems;
    }

    /**
     * Opens the chosen tool in the editor container in place of the tool bar. Each tool is made
     * once and only hidden when left, so it can still take back its changes on undo and redo.
     */
    public void onToolItemSelected(ToolItem toolItem) {
        // Playback pauses whenever a tool is chosen, even one that opens nothing.
        previewFragment.pause();
        BaseEditorFragment tool = tools.get(toolItem.getType());
        // The tool bar's hide is committed only by showTool, so a type with no case returns with
        // the tool bar still shown.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().hide(toolFragment);
        if (tool != null) {
            transaction.show(tool);
        } else {
            switch (toolItem.getType()) {
                case TOOL_MANAGE:
                    tool = new ManageFragment();
                    break;
                case TOOL_SPEED:
                    tool = new SpeedFragment();
                    break;
                case TOOL_TRIM:
                    tool = new TrimFragment();
                    break;
                case TOOL_CROP:
                    tool = new CropFragment();
                    break;
                case TOOL_FRAME:
                    tool = new FrameFragment();
                    break;
                case TOOL_TEXT:
                    tool = new TextStickerFragment();
                    break;
                case TOOL_STICKER:
                    tool = new ImageStickerFragment();
                    break;
                case TOOL_DRAW:
                    tool = new DrawFormatFragment();
                    break;
                case TOOL_ERASE:
                    tool = new EraseFragment();
                    break;
                case TOOL_EFFECT:
                    tool = new EffectFragment();
                    break;
                case TOOL_ADJUST:
                    tool = new AdjustFragment();
                    break;
                case TOOL_MEME:
                    MemeFragment meme = new MemeFragment();
                    // The meme tool gets the preview fragment as its callback before it is added.
                    meme.setCallback(previewFragment);
                    tool = meme;
                    break;
                default:
                    return;
            }
            // Cached by type before being added, so the next choice shows this fragment instead of
            // making another.
            tools.put(toolItem.getType(), tool);
            transaction.add(R.id.editor_container, tool);
        }
        showTool(tool, transaction);
    }

    private void showTool(BaseEditorFragment tool, FragmentTransaction transaction) {
        // currentTool must be set before updateUndoRedo, whose eraser check reads it.
        currentTool = tool;
        transaction.commit();
        // Each tool decides whether the undo and redo buttons show while it is open.
        undoButton.setVisibility(tool.getUndoVisibility());
        redoButton.setVisibility(tool.getRedoVisibility());
        updateUndoRedo();
    }

    /** A sticker list's add button: the text editor or the sticker picker, for a new sticker. */
    public void openPicker(int position) {
        openEditor(position, null);
    }

    /** Opens the text editor or the sticker picker on the list's sticker, in the list's place. */
    public void openEditor(int position, OverlayItem item) {
        // The editor follows the open list: the text sticker list gets the text format editor, any
        // other tool the sticker picker.
        BaseEditorFragment editor = currentTool instanceof TextStickerFragment
                ? new STextFormatFragment() : new StickerSelectFragment();
        // A null item means a new sticker, as openPicker passes.
        editor.setEditingItem(item);
        // Remembered so closeEditor returns to this list instead of the tool bar; the editor
        // itself is not cached in tools.
        parentTool = currentTool;
        showTool(editor, getSupportFragmentManager().beginTransaction()
                .hide(currentTool).add(R.id.editor_container, editor));
    }

    /**
     * Leaves the open tool and shows the tool bar again; a sticker picker or editor goes back to
     * its list and hands it the sticker it made.
     */
    public void closeEditor() {
        if (parentTool != null) {
            // The list receives the editor's result before it is shown again.
            parentTool.setPendingSticker(currentTool.getResultItem());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .remove(currentTool).show(parentTool);
            BaseEditorFragment list = parentTool;
            // Cleared before showTool, so a later close from the list goes back to the tool bar.
            parentTool = null;
            showTool(list, transaction);
            return;
        }
        // The tool is hidden, not removed, so it stays in tools for the next choice.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().hide(currentTool).show(toolFragment);
        // Cleared before updateUndoRedo, so the eraser's exception no longer applies and the
        // buttons follow the history alone.
        currentTool = null;
        // Both buttons show again on the tool bar, whatever the closed tool hid.
        undoButton.setVisibility(View.VISIBLE);
        redoButton.setVisibility(View.VISIBLE);
        updateUndoRedo();
        previewFragment.showPreviewMode();
        transaction.commit();
    }

    /** The tool's expand button: the tool's panel takes the preview's place, or gives it back. */
    public void onExpandClick(View view) {
        // Toggles between VISIBLE and GONE, so the panel below takes the freed space; an INVISIBLE
        // container counts as hidden and is shown again.
        mPreviewContainer.setVisibility(mPreviewContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** The preview's drawing layer, shown for drawing on. */
    public DrawingView getDrawingView() {
        DrawingView drawing = previewFragment.getDrawingView();
        // Each call also makes the layer visible, so fetching it shows it.
        drawing.setVisibility(View.VISIBLE);
        return drawing;
    }

    /** Shows or hides the eraser's layer. */
    public DrawingView enableDrawing(boolean isOn) {
        return previewFragment.toggleDrawing(isOn);
    }

    /** Puts the drawing layer away, leaving the frames and their stickers. */
    public void refreshPreview() {
        previewFragment.clearDrawing();
        previewFragment.getDrawingView().setVisibility(View.GONE);
    }

    public PreviewFragment getPreviewFragment() {
        return previewFragment;
    }

    public PreviewActions getPreviewActions() {
        return previewFragment;
    }

    public PreviewListener getPlayer() {
        return previewFragment;
    }

    public FrameRenderer getRenderer() {
        return previewFragment.getRenderer();
    }

    /** The adjustments' values, which go to the renderer. */
    public AdjustModel getAdjustModel() {
        // Created on first call with the preview's renderer, so that renderer must exist by then;
        // later calls reuse the same model.
        if (adjustModel == null) adjustModel = new AdjustModel(getRenderer());
        return adjustModel;
    }

    /** The screen in its role as the keeper of the chosen effect. */
    public EditorScreen getHistoryController() {
        // Returns this screen, through which callers reach recordAdjust.
        return this;
    }

    /** The chosen effect goes to the renderer. */
    public void recordAdjust(FilterType filterType) {
        // The filter type goes to the renderer as its listener; nothing is recorded in the undo
        // history.
        getRenderer().setListener(filterType);
    }

    @Override
    public void onBackPressed() {
        if (currentTool == null) {
            super.onBackPressed();
        } else if (!currentTool.onBackPressed() && currentTool.onCancel() && currentTool.canClose()) {
            closeEditor();
        }
    }

    /** The number of frames the GIF is made of: those in the trimmed range. */
    private void updateTitle() {
        // getQuantityString picks the plural form by count and fills the count in, so 1 gives the
        // singular text and 12 the plural.
        int count = EditState.INSTANCE.getHistory().getVisibleCount();
        mToolbarTitle.setText(getResources().getQuantityString(R.plurals.frames_data, count, count));
    }

    private void updateUndoRedo() {
        // The eraser takes back and puts back its own strokes, so its buttons stay on.
        boolean ownSteps = currentTool instanceof EraseFragment;
        undoButton.setEnabled(ownSteps || TaskManager.getInstance().canUndo());
        redoButton.setEnabled(ownSteps || TaskManager.getInstance().canRedo());
        // Disabled buttons are dimmed to 40% opacity.
        undoButton.setAlpha(undoButton.isEnabled() ? 1f : 0.4f);
        redoButton.setAlpha(redoButton.isEnabled() ? 1f : 0.4f);
    }

    void onGifContainerClick() {
    }

    /** In a tool, Done applies it and goes back to the tool bar; else it exports the GIF. */
    public void onDone() {
        if (currentTool != null) {
            // The tool must accept the confirm and allow leaving; if either refuses, the tool
            // stays open and nothing exports.
            if (currentTool.onConfirm() && currentTool.canLeave()) closeEditor();
            return;
        }
        ExportSettingDialog dialog = new ExportSettingDialog(this);
        dialog.setExportListener(settings -> {
            // The settings dialog closes before the export begins, leaving the progress dialog as
            // the only one shown.
            dialog.dismiss();
            export(settings);
        });
        dialog.show();
    }

    /** Exports in the background behind a progress dialog, then opens the share screen on the file. */
    private void export(ExportSettings settings) {
        AltiProgressDialog progress = new AltiProgressDialog(this, 0);
        progress.setMessage(getString(R.string.exporting));
        progress.setMax(100);
        // Not cancelable, so the dialog stays until the export completes.
        progress.setCancelable(false);
        progress.show();
        // Captions and stickers are taken before the export thread starts; the sticker list is
        // copied, so stickers added or removed meanwhile do not change this export.
        Bitmap captions = previewFragment.hasMemeText() ? previewFragment.captureMemeBitmap() : null;
        List<OverlayItem> stickers = new ArrayList<>(StickerManager.getInstance().getStickers());
        // The eraser's strokes, on a layer of the sticker layer's size, clear the frames under them.
        StickerOverlay.INSTANCE.setPaths(previewFragment.getErasePaths());
        StickerOverlay.INSTANCE.setPaints(previewFragment.getErasePaints());
        StickerOverlay.INSTANCE.setWidth(previewFragment.getStickerView().getWidth());
        StickerOverlay.INSTANCE.setHeight(previewFragment.getStickerView().getHeight());
        exportTask = new ExportTask(settings, new ConvertListener() {
            @Override
            public void onProgress(int percent, int frameIndex, int totalFrames) {
                // Progress arrives from the export thread, so it is posted to the UI thread before
                // touching the dialog.
                runOnUiThread(() -> {
                    progress.setProgress(percent);
                    progress.updateProgressFrame(frameIndex, totalFrames);
                });
            }

            @Override
            public void onComplete() {
                runOnUiThread(() -> {
                    progress.dismiss();
                    // The share screen gets the exported file's URI and a media type, video for
                    // MP4 and GIF otherwise.
                    startActivity(new Intent(EditorScreen.this, ShareScreen.class)
                            .setData(exportTask.getOutput().getUri())
                            .putExtra(ShareScreen.SHARE_EXTRA_MEDIA_TYPE,
                                    settings.getFormat() == ExportSettings.Format.MP4 ? ShareScreen.TYPE_VIDEO : ShareScreen.TYPE_GIF));
                });
            }
        }, (canvas, index, width, height) -> {
            // Each frame's canvas gets, in list order, only the stickers shown on that frame
            // index, drawn at the frame's size.
            for (OverlayItem sticker : stickers) {
                if (sticker.isShownOn(index)) sticker.draw(canvas, width, height);
            }
            // The meme captions, scaled from the preview's caption layer to the frame.
            if (captions != null) {
                // A null source rectangle takes the whole bitmap, and the filter flag smooths the
                // stretch to the frame.
                canvas.drawBitmap(captions, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        });
        // exportTask is assigned before the thread starts, so the completion callback can read its
        // output.
        new Thread(exportTask::start).start();
    }

    /** The open eraser puts back its own strokes first, then the editor's steps. */
    void redoClick() {
        // The history's redo runs only when the eraser is not open or reports it had no stroke to
        // put back.
        if (currentTool instanceof EraseFragment && currentTool.onRedo(null)) return;
        TaskManager.getInstance().redo();
    }

    void undoClick() {
        // Same order as redo: the eraser's own step first, and the history's undo only when the
        // eraser had none.
        if (currentTool instanceof EraseFragment && currentTool.onUndo(null)) return;
        TaskManager.getInstance().undo();
    }
}
