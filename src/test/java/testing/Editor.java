/*
 * Helpers for editor tests. frames fills the shared EditState history with pictures put into
 * CacheManager under keys frame0, frame1 and so on. tapTool finds a tool in the tool bar's adapter
 * by its title resource and taps it. panel reports which fragment is visible in the editor
 * container. CacheManager must have been opened, for example with Caches.reopen, before frames is
 * called.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.data.tool.ToolItem;
import com.landeza.gifmaker.ui.editor.EditorScreen;

import java.util.List;

import app.cache.CacheManager;
import app.export2.BitmapKey;
import app.export2.FrameSequence;
import app.state.EditState;

/** Using the editor's tool bar in tests. */
public final class Editor {
    private Editor() {
    }

    /** The editor's frames made anew from the given 40x30 pictures, shown at the given rate. */
    public static FrameSequence frames(int frameRate, Bitmap... pictures) throws Exception {
        // Works on the one shared history, not a copy, so a frame left from an earlier call is
        // cleared first.
        FrameSequence frames = EditState.INSTANCE.getHistory();
        frames.clear();
        for (int i = 0; i < pictures.length; i++) {
            CacheManager.INSTANCE.put("frame" + i, pictures[i]);
            frames.addFrame(new BitmapKey("frame" + i));
        }
        // The size is always set to 40x30, the size of picture, whatever size the given bitmaps
        // have.
        frames.setFrameSize(40, 30);
        frames.setFrameRate(frameRate);
        return frames;
    }

    /** A 40x30 picture of one colour. */
    public static Bitmap picture(int color) {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        return picture;
    }

    /** Taps the tool with the given title in the tool bar. */
    public static void tapTool(EditorScreen editor, int title) {
        RecyclerView tools = editor.findViewById(R.id.rv_tool);
        List<Object> items = ((MediaAdapter) tools.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            // Titles are compared as int resource ids.
            if (((ToolItem) items.get(i)).getTitle() == title) {
                // Uses Gallery.tap, which lays the tool bar out at 1080x2400 so the tool's holder
                // exists.
                Gallery.tap(tools, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no such tool");
    }

    /** What the editor container shows: the tool bar or the open tool. */
    public static Fragment panel(EditorScreen editor) {
        // Idles first so pending fragment transactions are committed. Then returns the first
        // visible fragment in editor_container, or null if there is none.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.editor_container && !fragment.isHidden()) return fragment;
        }
        return null;
    }
}
