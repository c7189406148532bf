package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView item decoration that adds configurable spacing around items.
 *
 * This decoration allows specifying separate spacing values for each edge
 * (left, right, top, bottom) of each item in the RecyclerView.
 *
 * Usage:
 * ```
 * recyclerView.addItemDecoration(
 *     SpacingItemDecoration(
 *         leftSpace = 16,
 *         rightSpace = 16,
 *         topSpace = 8,
 *         bottomSpace = 8
 *     )
 * )
 * ```
 *
 * @param leftSpace Spacing on the left edge of each item in pixels
 * @param rightSpace Spacing on the right edge of each item in pixels
 * @param topSpace Spacing on the top edge of each item in pixels
 * @param bottomSpace Spacing on the bottom edge of each item in pixels
 */
class SpacingItemDecoration(
    private val leftSpace: Int,
    private val rightSpace: Int,
    private val topSpace: Int,
    private val bottomSpace: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Sets the spacing offsets for each item.
     *
     * This method is called by RecyclerView for each item to determine
     * how much padding to add around the item's view.
     *
     * @param outRect Rect to receive the offsets (modifiable by the method)
     * @param view The child view for which to set offsets
     * @param parent The RecyclerView that owns the item
     * @param state The current state of RecyclerView
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Every item gets the same offsets whatever its position. Adjacent items are therefore
        // separated by the sum of the facing spaces: bottomSpace 8 plus topSpace 8 gives 16 px
        // between rows. Items at the edges still keep their outer spacing inside the RecyclerView.
        outRect.left = leftSpace
        outRect.right = rightSpace
        outRect.bottom = bottomSpace
        outRect.top = topSpace
    }
}
