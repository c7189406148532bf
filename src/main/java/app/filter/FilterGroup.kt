package app.filter

import app.edit.ToneAdjust
import gpu.ExposureFilter
import gpu.GpuFilter
import gpu.HighlightShadowFilter
import gpu.SharpenFilter
import gpu.TemperatureFilter
import gpu.TintFilter
import gpu.VignetteFilter

class FilterGroup : glfilter.FilterGroup() {
    private val exposureFilter = ExposureFilter()
    private val temperatureFilter = TemperatureFilter()
    private val tintFilter = TintFilter()
    private val vignetteFilter = VignetteFilter()
    private val sharpenFilter = SharpenFilter()
    private val highlightShadowFilter = HighlightShadowFilter()
    private var currentFilter = GpuFilter()

    /**
     * This is a getter, so every read builds a fresh list. The list holds the current
     * currentFilter, always last in the chain.
     */
    private val filterList: List<GpuFilter>
        get() = listOf(
            exposureFilter, temperatureFilter, tintFilter, vignetteFilter,
            sharpenFilter, highlightShadowFilter, currentFilter
        )

    init {
        this.applyFilterList(filterList)
    }

    fun applyAdjustments(value: ToneAdjust) {
        exposureFilter.setAdjust(value.brightnessFactor)
        temperatureFilter.setAdjust(value.temperatureFactor)
        tintFilter.setAdjust(value.tintFactor)
        vignetteFilter.setAdjust(value.highlightsFactor)
        sharpenFilter.setAdjust(value.saturationFactor)
        highlightShadowFilter.setAdjust(value.shadowsFactor)
    }

    /**
     * The old filter is destroyed before the swap. The list is then re-applied so the group runs
     * the new filter. From here the group owns it, and the next replacement destroys it.
     */
    fun replaceCurrentFilter(filter: GpuFilter) {
        currentFilter.destroy()
        currentFilter = filter
        this.applyFilterList(filterList)
    }

    private fun applyFilterList(filters: List<GpuFilter>) {
        super.setFilters(filters)
    }
}
