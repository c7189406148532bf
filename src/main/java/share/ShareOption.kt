/*
 * List item for one share target, holding icon, label and handler, with view type 12.
 */
package share

import adapter.ListItem
import sharing.ShareHandler

class ShareOption(private val shareId: Int, val iconResId: Int, val descResId: Int, val handler: ShareHandler) : ListItem {
    override val viewType: Int
        get() = 12

}
