package languages

import com.landeza.gifmaker.R
import java.util.Locale

object LanguageRepository {
    /** The languages, the one the app now uses marked. */
    fun getLanguages(): List<ItemLang> {
        val current = Locale.getDefault().language
        return listOf(
            ItemLang("en", "English", R.drawable.flag_en),
            ItemLang("es", "Español", R.drawable.flag_es),
            ItemLang("fr", "Français", R.drawable.flag_fr),
            ItemLang("de", "Deutsch", R.drawable.flag_de),
            ItemLang("pt", "Português", R.drawable.flag_pt),
        ).map { ItemLang(it.code, it.country, it.flagRes, it.code == current) }
    }
}
