/*
 * Eager singleton through which editor tools reach the registered editor screen and, through it,
 * its preview fragment, player and preview actions. getInstance and get return the same object,
 * and getEditorScreen, getEditor and getEditorController all return the same screen. The preview
 * getters call straight through to the screen, so setEditorScreen must have been given a screen
 * first, or they throw NullPointerException.
 */
package com.landeza.gifmaker.app;

import com.landeza.gifmaker.ui.editor.EditorScreen;
import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewActions;
import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewFragment;
import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewListener;

/** The way the editor's tools reach the open editor screen and its preview. */
public class AppContainer {
    private static final AppContainer instance = new AppContainer();
    private EditorScreen editorScreen;

    public static AppContainer getInstance() {
        return instance;
    }

    public static AppContainer get() {
        return instance;
    }

    public void setEditorScreen(EditorScreen editorScreen) {
        this.editorScreen = editorScreen;
    }

    public EditorScreen getEditorScreen() {
        return editorScreen;
    }

    public EditorScreen getEditor() {
        return editorScreen;
    }

    public EditorScreen getEditorController() {
        return editorScreen;
    }

    public PreviewFragment getPreviewFragment() {
        return editorScreen.getPreviewFragment();
    }

    public PreviewListener getPlayer() {
        return editorScreen.getPlayer();
    }

    public PreviewActions getPreviewActions() {
        return editorScreen.getPreviewActions();
    }
}
