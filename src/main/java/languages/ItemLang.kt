/*
 * A fixed-content row for the language list; viewType 7 tells it apart from other ListItem rows,
 * such as FileItem's 9.
 */
package languages

import adapter.ListItem
import androidx.annotation.DrawableRes

/**
 * A language the app offers: its code for the locale, its own name, its flag, and whether it is
 * the one in use.
 */
class ItemLang(
    val code: String,
    val country: String,
    @param:DrawableRes val flagRes: Int,
    val isSelected: Boolean = false
) : ListItem {
    override val viewType: Int
        get() = 7
}
