/*
 * Helpers that walk the gallery screen in tests. openAlbum builds the screen, waits for exactly
 * one album, taps it and waits for the given item count. The list getters find each page's
 * RecyclerView through Views.page by fragment type.
 */
package testing;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.gallery.GalleryScreen;

import org.robolectric.Robolectric;

import gallery2.AlbumFragment;
import gallery2.MediaFragment;
import gallery2.MediaPickerFragment;

/** Going through the gallery's pages in tests. */
public final class Gallery {
    private Gallery() {
    }

    /** The gallery the intent opens, its one album tapped and showing the number of items. */
    public static GalleryScreen openAlbum(Intent intent, int items) {
        GalleryScreen screen = Robolectric.buildActivity(GalleryScreen.class, intent).setup().get();
        // More than one album, or none, makes the wait time out.
        Wait.until(() -> albums(screen).getAdapter().getItemCount() == 1);
        tap(albums(screen), 0);
        Wait.until(() -> items(screen).getAdapter().getItemCount() == items);
        return screen;
    }

    public static RecyclerView albums(GalleryScreen screen) {
        return Views.page(screen, AlbumFragment.class, R.id.recyclerView);
    }

    /** The album's pictures, videos or GIFs. */
    public static RecyclerView items(GalleryScreen screen) {
        return Views.page(screen, MediaPickerFragment.class, R.id.row_list);
    }

    /** The strip of picked pictures. */
    public static RecyclerView selected(GalleryScreen screen) {
        return Views.page(screen, MediaFragment.class, R.id.row_list);
    }

    public static void tap(RecyclerView list, int position) {
        // The list is laid out at 1080x2400 first, because holders exist only after layout. A
        // position past what fits in that area still gives a null holder.
        Views.layOut(list, 1080, 2400).findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
