/*
 * Opens the editor on three red frames and checks two tool bar paths: a chosen tool's panel
 * replaces ToolFragment until done is pressed, and reset acts at once, with undo and redo
 * switching it.
 */
package com.landeza.gifmaker.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;


import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.editor.fragment.meme.MemeFragment;
import com.landeza.gifmaker.ui.editor.fragment.tool.ToolFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.export2.FrameSequence;
import app.state.EditState;
import testing.Caches;
import testing.Clicks;
import testing.Editor;

@RunWith(RobolectricTestRunner.class)
public class EditorScreenTest {
    /**
     * Shared EditState history that the reset assertions read.
     */
    private final FrameSequence frames = EditState.INSTANCE.getHistory();
    private EditorScreen editor;

    @Before
    public void openEditorOnThreeFrames() throws Exception {
        Caches.reopen();
        Editor.frames(10, Editor.picture(Color.RED), Editor.picture(Color.RED), Editor.picture(Color.RED));
        editor = Robolectric.buildActivity(EditorScreen.class).setup().get();
    }

    @Test
    public void aChosenToolOpensInTheEditorContainerAndDoneGoesBack() {
        Editor.tapTool(editor, R.string.tool_meme);
        assertTrue(Editor.panel(editor) instanceof MemeFragment);

        Clicks.click(editor.findViewById(R.id.toolbar_done));
        assertTrue(Editor.panel(editor) instanceof ToolFragment);
    }

    @Test
    public void resetActsAtOnceAndUndoRedoToggleIt() {
        // Undo starts disabled with nothing done; reset turns isResetEnabled on and enables undo
        // straight away, with no done press.
        assertFalse(editor.findViewById(R.id.toolbar_undo).isEnabled());
        Editor.tapTool(editor, R.string.tool_reset);
        assertTrue(frames.isResetEnabled());
        assertTrue(editor.findViewById(R.id.toolbar_undo).isEnabled());

        // Undo turns reset off and leaves undo disabled again; redo, on button_redo rather than a
        // tool bar id, turns it back on.
        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertFalse(frames.isResetEnabled());
        assertFalse(editor.findViewById(R.id.toolbar_undo).isEnabled());
        Clicks.click(editor.findViewById(R.id.button_redo));
        assertTrue(frames.isResetEnabled());
    }
}
