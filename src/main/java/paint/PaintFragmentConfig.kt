/*
 * Grid configuration for doodle items: default position 0, category 12 and the same data id 10
 * that PaintFragment reports.
 */
package paint

import app.edit.DoodleItem
import app.ui.BaseGridFragment

class PaintFragmentConfig : BaseGridFragment<DoodleItem>() {
    override fun getDefaultPosition(): Int {
        return 0
    }

    override fun getCategoryId(): Int {
        return 12
    }

    override fun getDataId(): Int {
        return 10
    }


}
