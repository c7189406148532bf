package app.filter

import com.landeza.gifmaker.R
import gl.TextureHelper
import gpu.GpuFilter

/** Low saturation, slightly blue. */
class CalmFilter : GpuFilter(NO_FILTER_VERTEX_SHADER, TextureHelper.readRawResource(R.raw.calm))
