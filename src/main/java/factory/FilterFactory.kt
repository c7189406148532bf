/*
 * Maps each FilterType to a newly built GpuFilter, so a caller gets its own filter object on every
 * call. Most entries are effect filters from app.filter, and the basic adjustments come from the
 * gpu package. The mapping is one when expression, so a new type needs a branch here or it falls
 * through to the exception.
 */
package factory

import app.filter.AntiqueFilter
import app.filter.BlackcatFilter
import app.filter.BrannanFilter
import app.filter.BrannanOldFilter
import app.filter.BrooklynFilter
import app.filter.CalmFilter
import app.filter.CoolFilter
import app.filter.CrayonFilter
import app.filter.EarlybirdFilter
import app.filter.EmeraldFilter
import app.filter.EvergreenFilter
import app.filter.FairytaleFilter
import app.filter.FilterGroup
import app.filter.FisheyeFilter
import app.filter.FreudFilter
import app.filter.HealthyFilter
import app.filter.HefeFilter
import app.filter.HudsonFilter
import app.filter.InkwellFilter
import app.filter.InvertColorFilter
import app.filter.KevinFilter
import app.filter.LatteFilter
import app.filter.LomoFilter
import app.filter.N1977Filter
import app.filter.NashvilleFilter
import app.filter.NostalgiaFilter
import app.filter.PixarFilter
import app.filter.RiseFilter
import app.filter.RomanceFilter
import app.filter.SakuraFilter
import app.filter.SierraFilter
import app.filter.SkinWhitenFilter
import app.filter.SketchFilter
import app.filter.SunriseFilter
import app.filter.SunsetFilter
import app.filter.SweetsFilter
import app.filter.TenderFilter
import app.filter.Toaster2Filter
import app.filter.SutroFilter
import app.filter.ValenciaFilter
import app.filter.WaldenFilter
import app.filter.WarmFilter
import app.filter.WhitecatFilter
import app.filter.XproFilter
import gpu.BrightnessFilter
import gpu.ContrastFilter
import gpu.ExposureFilter
import gpu.GpuFilter
import gpu.HueFilter
import gpu.SaturationFilter
import gpu.SharpenFilter

object FilterFactory {

    /**
     * Nothing is cached: two calls with the same type return two separate objects, so changing
     * settings on one does not affect the other.
     */
    fun createFilter(type: FilterType): GpuFilter {
        return when (type) {
            // NONE still returns a real GpuFilter base instance rather than null, so callers can
            // use the result without a null check.
            FilterType.NONE -> GpuFilter()
            FilterType.WHITECAT -> WhitecatFilter()
            FilterType.BLACKCAT -> BlackcatFilter()
            FilterType.SKINWHITEN -> SkinWhitenFilter()
            FilterType.ROMANCE -> RomanceFilter()
            FilterType.SAKURA -> SakuraFilter()
            // The constant name and the class differ here: AMARO builds BrannanFilter, while
            // BRANNAN below builds BrannanOldFilter.
            FilterType.AMARO -> BrannanFilter()
            FilterType.WALDEN -> WaldenFilter()
            FilterType.ANTIQUE -> AntiqueFilter()
            FilterType.CALM -> CalmFilter()
            FilterType.BRANNAN -> BrannanOldFilter()
            FilterType.BROOKLYN -> BrooklynFilter()
            FilterType.EARLYBIRD -> EarlybirdFilter()
            FilterType.FREUD -> FreudFilter()
            FilterType.HEFE -> HefeFilter()
            FilterType.HUDSON -> HudsonFilter()
            FilterType.INKWELL -> InkwellFilter()
            FilterType.KEVIN -> KevinFilter()
            FilterType.LOMO -> LomoFilter()
            FilterType.N1977 -> N1977Filter()
            FilterType.NASHVILLE -> NashvilleFilter()
            FilterType.PIXAR -> PixarFilter()
            FilterType.RISE -> RiseFilter()
            FilterType.SIERRA -> SierraFilter()
            FilterType.SUTRO -> SutroFilter()
            FilterType.TOASTER2 -> Toaster2Filter()
            FilterType.VALENCIA -> ValenciaFilter()
            FilterType.INVERTCOLOR -> InvertColorFilter()
            FilterType.XPROII -> XproFilter()
            FilterType.FISHEYE -> FisheyeFilter()
            FilterType.EVERGREEN -> EvergreenFilter()
            FilterType.HEALTHY -> HealthyFilter()
            FilterType.COOL -> CoolFilter()
            FilterType.EMERALD -> EmeraldFilter()
            FilterType.LATTE -> LatteFilter()
            FilterType.WARM -> WarmFilter()
            FilterType.TENDER -> TenderFilter()
            FilterType.SWEETS -> SweetsFilter()
            FilterType.NOSTALGIA -> NostalgiaFilter()
            FilterType.FAIRYTALE -> FairytaleFilter()
            FilterType.SUNRISE -> SunriseFilter()
            FilterType.SUNSET -> SunsetFilter()
            FilterType.CRAYON -> CrayonFilter()
            FilterType.SKETCH -> SketchFilter()

            // From here on the filters come from the gpu package instead of app.filter.
            FilterType.BRIGHTNESS -> BrightnessFilter()
            FilterType.CONTRAST -> ContrastFilter()
            FilterType.EXPOSURE -> ExposureFilter()
            FilterType.HUE -> HueFilter()

            FilterType.SATURATION -> SaturationFilter()
            FilterType.SHARPEN -> SharpenFilter()
            // IMAGE_ADJUST is the only type that returns a FilterGroup, built with no arguments,
            // instead of a single filter.
            FilterType.IMAGE_ADJUST -> FilterGroup()

            else -> {
                throw IllegalArgumentException("Invalid filter type $type")
            }
        }
    }
}
