/*
 * Sets up every editor tool the same way, and lets each tool override only the steps it needs.
 * onAttach takes one context and stores it in several fields, one for each role the editor screen
 * plays for a tool. A task from the editor's undo or redo passes along a chain of hooks; the first
 * hook that returns true ends the chain. onConfirm also runs a chain and stops at the first hook
 * that says no. onCancel always runs both reset hooks and then returns what onCancelEdit returns.
 * Every hook here does nothing, or returns a neutral default, until a subclass overrides it.
 */
package com.landeza.gifmaker.ui.editor.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.manager.task.TaskListener;
import com.landeza.gifmaker.overlay.sticker.OverlayItem;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.ui.editor.EditorScreen;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the editor's fragments: inflates the layout, binds its views, then runs the set-up
 * hooks in order (initViews, setupViews, onContentReady, initData). While its view exists it
 * listens to the editor's undo and redo and hands each task to the hooks its subclass overrides.
 */
public abstract class BaseEditorFragment extends Fragment implements TaskListener {
    /**
     * context and hostContext always hold the same object, and activity and hostActivity do too,
     * because onAttach sets each pair together.
     */
    protected Context context;
    protected Context hostContext;
    protected Activity activity;
    protected Activity hostActivity;
    protected View rootView;
    /**
     * editorScreen and the four role fields below it are set together in onAttach and always point
     * to one object; they stay null when the host is not an EditorScreen.
     */
    protected EditorScreen editorScreen;
    /** The editor screen in its role as the tools' controller. */
    protected EditorScreen editorController;
    /** The editor screen in its role as the host of the tools' panel. */
    protected EditorScreen editorListener;
    /** The editor screen in its role as the opener of the sticker lists' pickers and editors. */
    protected EditorScreen stickerRouter;
    /** The editor screen in its role as the one that lets the tool's panel take the preview's place. */
    protected EditorScreen expandHelper;
    /** The header and footer a tool asks for, and the preview size it wants. */
    protected int headerType;
    protected int footerType;
    protected int previewWidth;
    protected int previewHeight;
    /** Whether the editor's undo and redo buttons show while this tool is open. */
    protected int undoVisibility = View.VISIBLE;
    protected int redoVisibility = View.VISIBLE;
    /** What a sticker picker or editor hands back to its sticker list when it is done. */
    protected Object resultItem;
    /** The sticker a tool made when it was applied. */
    protected OverlayItem createdSticker;
    /**
     * editingItem stays null until a caller sets it, and a null value means a new sticker.
     */
    private Object editingItem;
    private Object pendingSticker;
    private Unbinder unbinder;

    /**
     * onCreateView inflates whatever id this returns, and getLayoutResId returns 0, so every
     * subclass must override one of the two with a real layout.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both pairs are filled here, before any view exists, so every set-up hook can already
        // read them.
        this.context = this.hostContext = context;
        this.activity = this.hostActivity = getActivity();
        // The host activity must be an EditorScreen, because closeFragment, closeEditor and
        // finishEditing all call editorScreen with no null check.
        if (context instanceof EditorScreen) {
            editorScreen = editorController = editorListener = stickerRouter = expandHelper = (EditorScreen) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager attaches the view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks always run in this order, so each one can rely on the work of the hooks before
        // it; for example, setupViews can use views that initViews found.
        initViews();
        setupViews();
        initTextViews();
        onContentReady();
        initData();
        // The listener is added only after all set-up hooks have run, so an undo or redo never
        // reaches a view that is not ready yet.
        if (isTaskEnabled()) TaskManager.getInstance().addListener(this);
        // enter also runs from onHiddenChanged, so the same restore steps happen on the first show
        // and on every later show.
        enter();
    }

    @Override
    public void onDestroyView() {
        // Removing the listener before the views are released means no task can reach views that
        // are already unbound.
        TaskManager.getInstance().removeListener(this);
        super.onDestroyView();
        // unbinder is null when onCreateView never ran.
        if (unbinder != null) unbinder.unbind();
    }

    /** Shown again after the tool was left: the tool takes up its work on the preview. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing the tool again restores its state; hiding it runs nothing.
        if (!hidden) enter();
    }

    /**
     * onEnter runs first, and then the sticker, the drawing layer and the range are restored, in
     * that order.
     */
    private void enter() {
        onEnter();
        restoreSticker();
        initDrawing();
        restoreRange();
    }

    protected void onEnter() {
    }

    /** A sticker list takes back the sticker its picker or editor handed over. */
    protected void restoreSticker() {
    }

    /** A drawing tool takes up the preview's drawing layer. */
    protected void initDrawing() {
    }

    /** A range tool shows the range the preview plays again. */
    protected void restoreRange() {
    }

    /** The sticker this picker or editor was opened on, or null for a new one. */
    public Object getEditingItem() {
        return editingItem;
    }

    public void setEditingItem(Object editingItem) {
        this.editingItem = editingItem;
    }

    /** The sticker handed back to this list by its picker or editor; it is handed over once. */
    public Object getPendingSticker() {
        // The field is cleared as it is read, so the first call returns the sticker and a second
        // call returns null, until setPendingSticker stores another one.
        Object pending = pendingSticker;
        pendingSticker = null;
        return pending;
    }

    public Object getResultItem() {
        return resultItem;
    }

    public void setPendingSticker(Object pendingSticker) {
        this.pendingSticker = pendingSticker;
    }

    public int getUndoVisibility() {
        return undoVisibility;
    }

    public int getRedoVisibility() {
        return redoVisibility;
    }

    /** Leaves the tool as Done does. */
    protected void closeFragment() {
        // This and the two methods below need editorScreen to be set by onAttach.
        editorScreen.onDone();
    }

    /** Leaves the tool without applying it. */
    protected void closeEditor() {
        editorScreen.closeEditor();
    }

    /** Leaves the tool as back does. */
    protected void finishEditing() {
        editorScreen.onBackPressed();
    }

    protected void showUnsupported() {
        Toast.makeText(context, R.string.toast_unsupported, Toast.LENGTH_SHORT).show();
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void initTextViews() {
    }

    protected void onContentReady() {
    }

    protected void initData() {
    }

    public Context getActivityContext() {
        return activity;
    }

    /** The tool bar's Done: applies the tool's changes; true when the tool may close. */
    public boolean onConfirm() {
        // The && operator stops at the first false: if onApply returns false, onApplyEdit and
        // applyChanges never run and the tool stays open.
        return onApply() && onApplyEdit() && applyChanges();
    }

    public boolean onApply() {
        return true;
    }

    public boolean onApplyEdit() {
        return true;
    }

    public boolean applyChanges() {
        return true;
    }

    /** The tool's cancel or back: puts the tool's setting back; true when the tool may close. */
    public boolean onCancel() {
        // The results of both reset hooks are ignored; only onCancelEdit decides whether the tool
        // may close.
        resetToDefault();
        handleReset();
        return onCancelEdit();
    }

    public boolean onCancelEdit() {
        return true;
    }

    /** Puts the tool's setting back to its default. */
    public boolean resetToDefault() {
        return false;
    }

    /** Puts the tool's range back to the whole. */
    public boolean handleReset() {
        return false;
    }

    /** Whether the tool has changed something. */
    protected boolean hasChanges() {
        return false;
    }

    protected boolean hasTrimChanges() {
        return false;
    }

    public boolean isTrimEnabled() {
        return false;
    }

    public void pausePlayback() {
    }

    /** Back inside the tool: true when the tool took it itself. */
    public boolean onBackPressed() {
        return false;
    }

    protected boolean canGoBack() {
        return true;
    }

    protected boolean isModified() {
        // A tool that overrides only hasChanges gets the same answer from isModified.
        return hasChanges();
    }

    protected void onDestroyLayout() {
    }

    /** Whether the tool has something to apply. */
    protected boolean canApply() {
        return true;
    }

    /** Whether the tool works on the preview picture itself. */
    protected boolean isPreviewRequired() {
        return false;
    }

    /** Whether the tool hears the editor's undo and redo; one with steps of its own does not. */
    protected boolean isTaskEnabled() {
        return true;
    }

    @Override
    public boolean onTaskUndo(Task task) {
        // The || operator stops at the first true: if onUndo takes the task, onTaskUndone and the
        // hooks after it never see it.
        return onUndo(task) || onTaskUndone(task) || onTaskDisabled(task) || onTextTaskLoaded(task)
                || onTaskPreview(task);
    }

    @Override
    public boolean onTaskRedo(Task task) {
        // The chain for redo works like the chain for undo: the first hook that returns true
        // claims the task.
        return onRedo(task) || onTaskExecuted(task) || onTaskEnabled(task) || onTextTaskRestored(task)
                || onTaskApplied(task);
    }

    public boolean onUndo(Task task) {
        return false;
    }

    public boolean onRedo(Task task) {
        return false;
    }

    public boolean onTaskUndone(Task task) {
        return false;
    }

    public boolean onTaskExecuted(Task task) {
        return false;
    }

    public boolean onTaskDisabled(Task task) {
        return false;
    }

    public boolean onTaskEnabled(Task task) {
        return false;
    }

    public boolean onTextTaskLoaded(Task task) {
        return false;
    }

    public boolean onTextTaskRestored(Task task) {
        return false;
    }

    public boolean onTaskPreview(Task task) {
        return false;
    }

    public boolean onTaskApplied(Task task) {
        return false;
    }

    protected boolean isToolbarVisible() {
        return true;
    }

    protected boolean isFullscreenMode() {
        return false;
    }

    protected boolean isDoneEnabled() {
        return true;
    }

    public boolean isExpandable() {
        return false;
    }

    protected boolean isFabVisible() {
        return false;
    }

    protected boolean isAdsEnabled() {
        return true;
    }

    protected boolean isTransparentBackground() {
        return false;
    }

    protected boolean showsSaveButton() {
        return true;
    }

    protected boolean hasBackButton() {
        return false;
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isEditable() {
        return false;
    }

    public boolean canLeave() {
        return true;
    }

    public boolean canClose() {
        return true;
    }
}
