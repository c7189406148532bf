/*
 * Reads shader source text from raw resources and uploads asset images as GL textures.
 */
package gl

import android.content.Context
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLUtils
import glrender.GlUtils

/** Shader sources from res/raw and lookup textures from assets. */
object TextureHelper {

    /**
     * The !! throws when AppContext holds no context.
     */
    fun readRawResource(resId: Int): String =
        AppContext.context!!.resources.openRawResource(resId).bufferedReader().use { it.readText() }

    /** Uploads an asset image as a GL texture; -1 when the image can't be read. */
    fun loadTexture(context: Context?, assetPath: String): Int {
        // The -1 comes from a null context or from a stream BitmapFactory can't decode.
        val bitmap = context?.assets?.open(assetPath)?.use { BitmapFactory.decodeStream(it) } ?: return -1
        val id = TextureIds.newTexture()
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id)
        GlUtils.setTextureParams()
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        // GL holds its own copy once texImage2D returns, so the bitmap is recycled at once; these
        // calls need a current GL context on this thread.
        bitmap.recycle()
        return id
    }
}
