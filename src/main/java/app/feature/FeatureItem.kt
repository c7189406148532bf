/*
 * Feature menu entry holding id, icon and description resources, plus selection and highlight
 * flags.
 */
package app.feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import adapter.ListItem

class FeatureItem(
    val featureId: Int,
    @param:DrawableRes val featureIcon: Int,
    @param:StringRes val featureDesc: Int,
) : ListItem {
    var isSelected = false
    var isHighlighted = false
    override val viewType: Int
        get() = 1
}
