/*
 * Supplies what a filter picker needs for each FilterType. getAllFilters builds the ordered
 * FilterItem list, and three separate lookups turn a type into Android resource ids for its label
 * string, icon drawable and tint color. The lookups are stateless when expressions and keep no
 * data between calls. Each lookup accepts null and sends it, like any type without a branch, to
 * the else case, which returns the same resource as NONE, so no lookup throws for a missing type.
 */
package app.filter2

import com.landeza.gifmaker.R
import factory.FilterType

object FilterResources {

    /**
     * Builds a new list on every call, so a caller that keeps selection or other state on the
     * items must hold on to one result instead of calling again. Each of the 44 entries here has
     * its own branch in getFilterName. A FilterType added to the enum appears in the picker only
     * if it is also added to this list.
     */
    fun getAllFilters(): List<FilterItem> {
        // Filters are returned in this order, with NONE first.
        val filters = listOf(
            FilterType.NONE,
            FilterType.FAIRYTALE,
            FilterType.SUNRISE,
            FilterType.SUNSET,
            FilterType.WHITECAT,
            FilterType.BLACKCAT,
            FilterType.SKINWHITEN,
            FilterType.HEALTHY,
            FilterType.SWEETS,
            FilterType.ROMANCE,
            FilterType.SAKURA,
            FilterType.WARM,
            FilterType.ANTIQUE,
            FilterType.NOSTALGIA,
            FilterType.CALM,
            FilterType.LATTE,
            FilterType.TENDER,
            FilterType.COOL,
            FilterType.EMERALD,
            FilterType.EVERGREEN,
            FilterType.CRAYON,
            FilterType.SKETCH,
            FilterType.AMARO,
            FilterType.BRANNAN,
            FilterType.BROOKLYN,
            FilterType.EARLYBIRD,
            FilterType.FREUD,
            FilterType.HEFE,
            FilterType.HUDSON,
            FilterType.INKWELL,
            FilterType.KEVIN,
            FilterType.N1977,
            FilterType.NASHVILLE,
            FilterType.PIXAR,
            FilterType.RISE,
            FilterType.SIERRA,
            FilterType.SUTRO,
            FilterType.TOASTER2,
            FilterType.VALENCIA,
            FilterType.WALDEN,
            FilterType.XPROII,
            FilterType.FISHEYE,
            FilterType.LOMO,
            FilterType.INVERTCOLOR
        )

        // Each type is wrapped in its own FilterItem in the same order, so index i of the result
        // wraps filters[i]; nothing is dropped or deduplicated.
        return filters.map { filterType ->
            FilterItem(filterType)
        }
    }

    /**
     * Returns an R.string resource id rather than text, so the caller resolves it through a
     * Context or Resources. A null type, or one without a branch, matches only the else case and
     * gets the Original label, the same as NONE.
     */
    fun getFilterName(filterType: FilterType?): Int {
        // The branches are in a different order from getAllFilters; since each type appears in
        // only one branch, the order has no effect on the result.
        return when (filterType) {
            FilterType.NONE -> R.string.app_str_filter_Original
            FilterType.WHITECAT -> R.string.app_str_filter_WhiteCat
            FilterType.BLACKCAT -> R.string.app_str_filter_BlackCat
            FilterType.SUNRISE -> R.string.app_str_filter_Sunrise
            FilterType.SUNSET -> R.string.app_str_filter_Sunset
            FilterType.COOL -> R.string.app_str_filter_Cool
            FilterType.EMERALD -> R.string.app_str_filter_Emerald
            FilterType.EVERGREEN -> R.string.app_str_filter_Evergreen
            FilterType.FAIRYTALE -> R.string.app_str_filter_FairyTale
            FilterType.ROMANCE -> R.string.app_str_filter_Romance
            FilterType.SAKURA -> R.string.app_str_filter_Sakura
            FilterType.WARM -> R.string.app_str_filter_Warm
            FilterType.AMARO -> R.string.app_str_filter_Amaro
            FilterType.BRANNAN -> R.string.app_str_filter_Brannan
            FilterType.BROOKLYN -> R.string.app_str_filter_Brooklyn
            FilterType.EARLYBIRD -> R.string.app_str_filter_Earlybird
            FilterType.FREUD -> R.string.app_str_filter_Freud
            FilterType.HEFE -> R.string.app_str_filter_Hefe
            FilterType.HUDSON -> R.string.app_str_filter_Hudson
            FilterType.INKWELL -> R.string.app_str_filter_Inkwell
            FilterType.KEVIN -> R.string.app_str_filter_Kevin
            FilterType.LOMO -> R.string.app_str_filter_LOMO
            FilterType.N1977 -> R.string.app_str_filter_N1977
            FilterType.NASHVILLE -> R.string.app_str_filter_Nashville
            FilterType.PIXAR -> R.string.app_str_filter_Pixar
            FilterType.RISE -> R.string.app_str_filter_Rise
            FilterType.SIERRA -> R.string.app_str_filter_Sierra
            FilterType.SUTRO -> R.string.app_str_filter_Sutro
            FilterType.TOASTER2 -> R.string.app_str_filter_Toaster2
            FilterType.VALENCIA -> R.string.app_str_filter_Valencia
            FilterType.WALDEN -> R.string.app_str_filter_Walden
            FilterType.XPROII -> R.string.app_str_filter_XProII
            FilterType.ANTIQUE -> R.string.app_str_filter_Antique
            FilterType.NOSTALGIA -> R.string.app_str_filter_Nostalgia
            FilterType.SKINWHITEN -> R.string.app_str_filter_SkinWhiten
            FilterType.HEALTHY -> R.string.app_str_filter_Health
            FilterType.SWEETS -> R.string.app_str_filter_Sweets
            FilterType.CALM -> R.string.app_str_filter_Calm
            FilterType.LATTE -> R.string.app_str_filter_Latte
            FilterType.TENDER -> R.string.app_str_filter_Tender
            FilterType.CRAYON -> R.string.app_str_filter_Crayon
            FilterType.SKETCH -> R.string.app_str_filter_Sketch
            FilterType.FISHEYE -> R.string.app_str_filter_Fisheye
            FilterType.INVERTCOLOR -> R.string.app_str_filter_InvertColor
            else -> R.string.app_str_filter_Original
        }
    }

    /**
     * Returns an R.drawable id for the filter's vector icon, which whoever draws it must resolve.
     * Types without a branch, and null, fall back to vs_vector_filter_mc, the icon NONE uses, so
     * every path yields a drawable id.
     */
    fun getFilterIcon(filterType: FilterType?): Int {
        return when (filterType) {
            FilterType.NONE -> R.drawable.vs_vector_filter_mc
            FilterType.WHITECAT -> R.drawable.vs_vector_filter_mc_white
            FilterType.BLACKCAT -> R.drawable.vs_vector_filter_mc_black
            FilterType.SUNRISE -> R.drawable.vs_vector_filter_mc_sunrise
            FilterType.SUNSET -> R.drawable.vs_vector_filter_mc_sunset
            FilterType.COOL -> R.drawable.vs_vector_filter_mc_cool
            FilterType.EMERALD -> R.drawable.vs_vector_filter_mc_emerald
            FilterType.EVERGREEN -> R.drawable.vs_vector_filter_mc_evergreen
            FilterType.FAIRYTALE -> R.drawable.vs_vector_filter_mc_fairytale
            FilterType.ROMANCE -> R.drawable.vs_vector_filter_mc_romance
            FilterType.SAKURA -> R.drawable.vs_vector_filter_mc_sakura
            FilterType.WARM -> R.drawable.vs_vector_filter_mc_warm
            FilterType.AMARO -> R.drawable.vs_vector_filter_mc_amaro
            FilterType.BRANNAN -> R.drawable.vs_vector_filter_mc_brannan
            FilterType.BROOKLYN -> R.drawable.vs_vector_filter_mc_brooklyn
            FilterType.EARLYBIRD -> R.drawable.vs_vector_filter_mc_earlybird
            FilterType.FREUD -> R.drawable.vs_vector_filter_mc_freud
            FilterType.HEFE -> R.drawable.vs_vector_filter_mc_hefe
            FilterType.HUDSON -> R.drawable.vs_vector_filter_mc_hudson
            FilterType.INKWELL -> R.drawable.vs_vector_filter_mc_inkwell
            FilterType.KEVIN -> R.drawable.vs_vector_filter_mc_kevin
            FilterType.LOMO -> R.drawable.vs_vector_filter_mc_lomo
            FilterType.N1977 -> R.drawable.vs_vector_filter_mc_1977
            FilterType.NASHVILLE -> R.drawable.vs_vector_filter_mc_nashville
            FilterType.PIXAR -> R.drawable.vs_vector_filter_mc_pixar
            FilterType.RISE -> R.drawable.vs_vector_filter_mc_rise
            FilterType.SIERRA -> R.drawable.vs_vector_filter_mc_sierra
            FilterType.SUTRO -> R.drawable.vs_vector_filter_mc_sutro
            FilterType.TOASTER2 -> R.drawable.vs_vector_filter_mc_toaster2
            FilterType.VALENCIA -> R.drawable.vs_vector_filter_mc_valencia
            FilterType.WALDEN -> R.drawable.vs_vector_filter_mc_walden
            FilterType.XPROII -> R.drawable.vs_vector_filter_mc_xproii
            FilterType.ANTIQUE -> R.drawable.vs_vector_filter_mc_antique
            FilterType.NOSTALGIA -> R.drawable.vs_vector_filter_mc_nostalgia
            FilterType.SKINWHITEN -> R.drawable.vs_vector_filter_mc_skinwhiten
            FilterType.HEALTHY -> R.drawable.vs_vector_filter_mc_health
            FilterType.SWEETS -> R.drawable.vs_vector_filter_mc_sweets
            FilterType.CALM -> R.drawable.vs_vector_filter_mc_calm
            FilterType.LATTE -> R.drawable.vs_vector_filter_mc_latte
            FilterType.TENDER -> R.drawable.vs_vector_filter_mc_tender
            FilterType.CRAYON -> R.drawable.vs_vector_filter_mc_crayon
            FilterType.SKETCH -> R.drawable.vs_vector_filter_mc_sketch
            FilterType.FISHEYE -> R.drawable.vs_vector_filter_mc_fisheye
            else -> R.drawable.vs_vector_filter_mc
        }
    }

    /**
     * Returns an R.color resource id, which must be resolved to an ARGB int, for example through
     * ContextCompat.getColor, before it can be used as a tint. Unlike the name and icon lookups,
     * several types share one color here: the branches group them, and anything unmatched gets
     * yellow_filter, as NONE does.
     */
    fun getFilterColor(filterType: FilterType?): Int {
        return when (filterType) {
            // Each type appears in at most one branch, so the top-to-bottom matching order affects
            // only cost, not the result. CRAYON, SKETCH, FISHEYE and INVERTCOLOR are in no branch
            // and reach the else case.
            FilterType.NONE -> R.color.yellow_filter
            FilterType.WHITECAT, FilterType.BLACKCAT,
            FilterType.SUNRISE, FilterType.SUNSET -> R.color.blue_filter

            FilterType.COOL -> R.color.green_filter

            // The branch after this one tests membership in a set that is built again each time
            // evaluation reaches it. Example: HUDSON fails NONE, the four-type group, COOL and
            // this pair, then is found in the set and yields orange_filter. ANTIQUE is not in the
            // set and moves on to the green_filter_3 branch.
            FilterType.EMERALD, FilterType.EVERGREEN -> R.color.green_filter_1

            in setOf(FilterType.AMARO, FilterType.BRANNAN, FilterType.BROOKLYN,
                FilterType.EARLYBIRD, FilterType.FREUD, FilterType.HEFE,
                FilterType.HUDSON, FilterType.INKWELL, FilterType.KEVIN,
                FilterType.LOMO, FilterType.N1977, FilterType.NASHVILLE,
                FilterType.PIXAR, FilterType.RISE, FilterType.SIERRA,
                FilterType.SUTRO, FilterType.TOASTER2, FilterType.VALENCIA,
                FilterType.WALDEN, FilterType.XPROII) -> R.color.orange_filter

            FilterType.ANTIQUE, FilterType.NOSTALGIA -> R.color.green_filter_3
            FilterType.SKINWHITEN, FilterType.HEALTHY -> R.color.green_filter_4
            FilterType.SWEETS -> R.color.green_filter_5

            FilterType.FAIRYTALE -> R.color.green_filter_2

            FilterType.CALM, FilterType.LATTE, FilterType.TENDER -> R.color.green_filter_6

            FilterType.ROMANCE, FilterType.SAKURA, FilterType.WARM -> R.color.green_filter_7

            else -> R.color.yellow_filter
        }
    }
}
