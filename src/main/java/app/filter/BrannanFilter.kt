/*
 * Renders a color effect from a raw-resource fragment shader and three lookup textures. The vertex
 * shader only applies uMVPMatrix to the position and passes texture coordinates through unchanged.
 * onInit looks up the sampler and strength uniform locations in the compiled program.
 * onInitialized sets strength to 1.0 and hands texture loading to runOnDraw. bindTextures and
 * unbindTextures then attach or clear the loaded textures, and onDestroy deletes them and resets
 * every id to -1.
 */
package app.filter

import android.opengl.GLES20
import com.landeza.gifmaker.R
import gpu.GpuFilter
import gl.AppContext
import gl.TextureHelper

class BrannanFilter : GpuFilter(
    "uniform mat4 uMVPMatrix;\nattribute vec4 position;\nuniform lowp int flipx;\nuniform lowp int flipy;\nattribute vec4 inputTextureCoordinate;\nvarying vec2 textureCoordinate;\nvoid main() {\n  gl_Position = uMVPMatrix * position;\n  textureCoordinate = vec2(inputTextureCoordinate.x, inputTextureCoordinate.y);\n}\n",
    TextureHelper.readRawResource(R.raw.fb_fragment)
) {
    /**
     * Slot i uses texture unit 3 + i and the sampler uniform inputImageTexture(i + 2). A value of
     * -1 means the slot is not loaded yet or has been deleted.
     */
    private val textureIds = intArrayOf(-1, -1, -1)
    private val textureLocations = intArrayOf(-1, -1, -1)

    private var strengthLocation = 0

    private fun loadLookupTextures() {
        textureIds[0] = TextureHelper.loadTexture(
            AppContext.context,
            "filter/brannan_blowout.webp"
        )
        textureIds[1] = TextureHelper.loadTexture(AppContext.context, "filter/overlaymap.webp")
        textureIds[2] = TextureHelper.loadTexture(AppContext.context, "filter/amaromap.webp")
    }

    override fun onDestroy() {
        super.onDestroy()
        GLES20.glDeleteTextures(textureIds.size, textureIds, 0)
        for (i in textureIds.indices) {
            textureIds[i] = -1
        }
    }

    override fun unbindTextures() {
        for (i in textureIds.indices) {
            // Slots are filled in index order, so the first -1 means no later slot holds a texture
            // either.
            if (textureIds[i] == -1) {
                break
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + i)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        }
    }

    override fun bindTextures() {
        for (i in textureIds.indices) {
            if (textureIds[i] == -1) {
                break
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3 + i)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i])
            GLES20.glUniform1i(textureLocations[i], 3 + i)
        }
    }

    override fun onInit() {
        super.onInit()
        for (i in textureLocations.indices) {
            // For i = 0 this looks up inputImageTexture2, which bindTextures points at unit 3.
            textureLocations[i] =
                GLES20.glGetUniformLocation(program, "inputImageTexture" + (i + 2))
        }
        strengthLocation = GLES20.glGetUniformLocation(program, "strength")
    }

    override fun onInitialized() {
        super.onInitialized()
        setFloat(strengthLocation, 1.0f)
        runOnDraw(Runnable { loadLookupTextures() })
    }
}
