package app.filter

import com.landeza.gifmaker.R
import gl.TextureHelper
import gpu.GpuFilter

/** Bulges the middle of the picture like a fisheye lens. */
class FisheyeFilter : GpuFilter(NO_FILTER_VERTEX_SHADER, TextureHelper.readRawResource(R.raw.fisheye))
