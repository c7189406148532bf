package languages

import adapter.ListItem
import androidx.annotation.DrawableRes

/**
 * A language the app offers: its code for the locale, its own name and its flag.
 */
class ItemLang(val code: String, val country: String, @param:DrawableRes val flagRes: Int) : ListItem {
    override val viewType: Int
        get() = 7
}
