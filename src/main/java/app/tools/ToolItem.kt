package app.tools

import app.adapter.ListItem
import app.common.SelectableItem
import base.BaseDataEditFragment

/**
 * Describes a single tool item.
 * @param toolId The ID of the tool.
 * @param iconId The resource ID of the icon.
 * @param iconDesc The resource ID of the string for the label.
 * @param fragmentId The ID of the tool's fragment.
 * @param fragment The fragment to show for this tool.
 */
class ToolItem(
    val toolId: Int,
    val iconId: Int,
    val iconDesc: Int,
    val fragmentId: Int,
    private val fragment: BaseDataEditFragment<*>?
) : SelectableItem(false), ListItem {

    /**
     * View type 19 lets a list adapter tell tool rows apart from its other item types.
     */
    override fun getViewType(): Int {
        return 19
    }
}
