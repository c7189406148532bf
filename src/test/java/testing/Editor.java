package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.data.tool.ToolItem;
import com.landeza.gifmaker.ui.editor.EditorScreen;

import java.util.List;

/** Using the editor's tool bar in tests. */
public final class Editor {
    private Editor() {
    }

    /** Taps the tool with the given title in the tool bar. */
    public static void tapTool(EditorScreen editor, int title) {
        RecyclerView tools = editor.findViewById(R.id.rv_tool);
        List<Object> items = ((MediaAdapter) tools.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (((ToolItem) items.get(i)).getTitle() == title) {
                Gallery.tap(tools, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no such tool");
    }

    /** What the editor container shows: the tool bar or the open tool. */
    public static Fragment panel(EditorScreen editor) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.editor_container && !fragment.isHidden()) return fragment;
        }
        return null;
    }
}
