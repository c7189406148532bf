package app.filter

import com.landeza.gifmaker.R
import gl.TextureHelper
import gpu.GpuFilter

/** Green-yellow midtones. */
class KevinFilter : GpuFilter(NO_FILTER_VERTEX_SHADER, TextureHelper.readRawResource(R.raw.kevin))
