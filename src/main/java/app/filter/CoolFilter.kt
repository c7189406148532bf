package app.filter

import com.landeza.gifmaker.R
import gl.TextureHelper
import gpu.GpuFilter

/** A blue cast. */
class CoolFilter : GpuFilter(NO_FILTER_VERTEX_SHADER, TextureHelper.readRawResource(R.raw.cool))
