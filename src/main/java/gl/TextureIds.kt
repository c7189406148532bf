/*
 * Generates one texture name per call on the current GL context.
 */
package gl

import android.opengl.GLES20

/** Names for new GL textures. */
object TextureIds {
    fun newTexture(): Int {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        return ids[0]
    }
}
