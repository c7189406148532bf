package app.filter

import com.landeza.gifmaker.R
import gl.TextureHelper
import gpu.GpuFilter

/** Darkens and deepens the shadows. */
class BlackcatFilter : GpuFilter(NO_FILTER_VERTEX_SHADER, TextureHelper.readRawResource(R.raw.blackcat))
