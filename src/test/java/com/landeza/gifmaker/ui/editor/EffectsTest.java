/*
 * Drives the editor screen through Robolectric to check the effect list and the adjust panel
 * against the renderer, the adjust model and undo. Setup stores two frames and builds the editor
 * activity, so every test starts on that editor. Each test then taps a tool, acts on the panel it
 * shows and reads back the editor's state. Undo and redo are checked straight after each change,
 * so each test relies on that change having been recorded as one step.
 */
package com.landeza.gifmaker.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.image.filter.adjust.AdjustType;
import com.landeza.gifmaker.ui.editor.fragment.adjust.AdjustFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.filter.SierraFilter;
import app.filter2.FilterItem;
import app.filter2.FilterResources;
import factory.FilterFactory;
import factory.FilterType;
import glrender.GlSurfaceRenderer;
import testing.Caches;
import testing.Clicks;
import testing.Editor;
import testing.Gallery;
import testing.Views;

/** The editor's effects and adjustments, from the tool bar. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    private EditorScreen editor;

    @Before
    public void openEditorOnTwoFrames() throws Exception {
        Caches.reopen();
        Editor.frames(10, Editor.picture(0), Editor.picture(0));
        editor = Robolectric.buildActivity(EditorScreen.class).setup().get();
    }

    @Test
    public void theListShowsEveryEffectAndSierraGoesToTheRendererUntilUndone() {
        Editor.tapTool(editor, R.string.tool_effect);
        // Laid out large enough that every row gets a view holder; the loop below asks for a
        // holder at each position and would get null for a row left unlaid.
        RecyclerView list = Views.layOut((RecyclerView) editor.findViewById(R.id.rv_effect), 40000, 300);
        List<FilterItem> effects = FilterResources.INSTANCE.getAllFilters();
        assertEquals(effects.size(), list.getAdapter().getItemCount());
        // Every effect the factory makes is listed: the types before the adjustments.
        assertEquals(FilterType.BRIGHTNESS.ordinal(), effects.size());
        int sierra = 0;
        for (int i = 0; i < effects.size(); i++) {
            FilterType type = effects.get(i).getFilterType();
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.filter_name);
            assertEquals(editor.getString(FilterResources.INSTANCE.getFilterName(type)), name.getText().toString());
            // Making each listed type through the factory fails the test if the factory throws for
            // any of them.
            FilterFactory.INSTANCE.createFilter(type);
            if (type == FilterType.SIERRA) sierra = i;
        }

        // The click on the Sierra row is what sends the filter to the renderer; undo then clears
        // it to NONE and redo brings it back.
        list.findViewHolderForAdapterPosition(sierra).itemView.performClick();
        GlSurfaceRenderer renderer = (GlSurfaceRenderer) editor.getRenderer();
        assertEquals(FilterType.SIERRA, renderer.getFilterType());
        assertTrue(FilterFactory.INSTANCE.createFilter(renderer.getFilterType()) instanceof SierraFilter);
        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertEquals(FilterType.NONE, renderer.getFilterType());
        Clicks.click(editor.findViewById(R.id.button_redo));
        assertEquals(FilterType.SIERRA, renderer.getFilterType());
    }

    @Test
    public void brightnessAtItsMaximumSetsTheModelUntilUndone() {
        Editor.tapTool(editor, R.string.tool_adjust);
        // Position 0 of the adjust list is the row whose value is then read back as BRIGHTNESS.
        Gallery.tap((RecyclerView) editor.findViewById(R.id.rv_adjust), 0);
        SeekBar bar = editor.findViewById(R.id.sk_value);
        AdjustFragment adjust = (AdjustFragment) Editor.panel(editor);
        // The listener calls mirror one drag: start, a change marked as coming from the user, then
        // stop. The fragment sees a whole gesture, and the undo below expects the starting value
        // of 50 back in both the model and the bar.
        adjust.onStartTrackingTouch(bar);
        bar.setProgress(100);
        adjust.onProgressChanged(bar, 100, true);
        adjust.onStopTrackingTouch(bar);
        assertEquals(100, editor.getAdjustModel().getValue(AdjustType.BRIGHTNESS));
        assertEquals("0.50", ((TextView) editor.findViewById(R.id.value)).getText().toString());

        Clicks.click(editor.findViewById(R.id.toolbar_undo));
        assertEquals(50, editor.getAdjustModel().getValue(AdjustType.BRIGHTNESS));
        assertEquals(50, bar.getProgress());
    }
}
