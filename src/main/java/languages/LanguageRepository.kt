package languages

import com.landeza.gifmaker.R

object LanguageRepository {
    fun getLanguages(): List<ItemLang> = listOf(
        ItemLang("en", "English", R.drawable.flag_en),
        ItemLang("es", "Español", R.drawable.flag_es),
        ItemLang("fr", "Français", R.drawable.flag_fr),
        ItemLang("de", "Deutsch", R.drawable.flag_de),
        ItemLang("pt", "Português", R.drawable.flag_pt),
    )
}
