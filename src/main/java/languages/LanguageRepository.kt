/*
 * Rebuilds the list of five languages on every call and marks the one whose code equals the
 * default locale's language code.
 */
package languages

import com.landeza.gifmaker.R
import java.util.Locale

object LanguageRepository {
    /** The languages, the one the app now uses marked. */
    fun getLanguages(): List<ItemLang> {
        val current = Locale.getDefault().language
        // When the locale's language is none of the five, no item is marked.
        fun language(code: String, name: String, flag: Int) = ItemLang(code, name, flag, code == current)
        return listOf(
            language("en", "English", R.drawable.flag_en),
            language("es", "Español", R.drawable.flag_es),
            language("fr", "Français", R.drawable.flag_fr),
            language("de", "Deutsch", R.drawable.flag_de),
            language("pt", "Português", R.drawable.flag_pt),
        )
    }
}
