/*
 * Renders the current edit-history frame through the filter pipeline. Setters that touch GL
 * objects queue runnables, which drawFrame drains on the GL thread before drawing, so initGl must
 * have created the texture first. setFrameIndex loads a frame bitmap into the single texture. In
 * export mode it also erases StickerOverlay paths from the frame, and drawFrame draws stickers
 * over the result; vertex and flip changes apply only outside export mode.
 */
package glrender

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.opengl.GLES20
import android.opengl.GLES20.*
import android.opengl.GLUtils
import android.opengl.Matrix
import app.export2.BitmapKey
import app.state.EditState
import app.util.DebugLog
import com.landeza.gifmaker.MvpApp
import factory.FilterType
import glcheck.GlChecks
import gl.AppContext
import gl.Rotation
import gl.TexCoords
import gl.TextureIds
import gpu.FilterRenderer
import gpu.GpuFilter
import java.util.LinkedList
import java.util.Queue
import javax.microedition.khronos.opengles.GL10

class PreviewRenderer(context: Context, private val renderMode: RenderMode) : FilterRenderer(context, renderMode) {

    private val pendingEvents: Queue<Runnable>
    private val frames: List<BitmapKey>

    enum class RenderMode {
        PREVIEW_MODE, EXPORT_MODE, CAMERA_BOOMERANG_MODE, FAST_CONVERT
    }

    private var frameIndex = 0

    init {
        frames = EditState.history.frames
        AppContext.context = MvpApp.instance
        pendingEvents = LinkedList()
        // The initial view size comes from the edit history until a frame bitmap replaces it.
        viewWidth = EditState.history.width
        viewHeight = EditState.history.height
    }

    fun getOutputTexture(): Int = textureId

    fun setFrameIndex(frameIndex: Int) {
        this.frameIndex = frameIndex

        queueEvent {
            if (frames.isEmpty()) {
                DebugLog.logWarning("WTF!.. list frame size is zeroooo")
                return@queueEvent
            }

            // Out-of-range indices wrap to the first frame: with 10 frames, index 10 or 15 loads
            // frame 0.
            if (this.frameIndex >= frames.size) this.frameIndex = 0

            var bmp: Bitmap? = frames[this.frameIndex].loadBitmap()

            if (bmp == null) {
                DebugLog.logWarning("WTFF. Bmp is null")
                return@queueEvent
            }

            if (renderMode == RenderMode.EXPORT_MODE) {
                val paths = StickerOverlay.paths
                val paints = StickerOverlay.paints

                // Erase the recorded paths from a copy of the frame
                if (paths.isNotEmpty()) {
                    // The copy is StickerOverlay.width by height, and the frame is scaled with
                    // filtering to fill it.
                    val mergedBmp = StickerOverlay.width.let {
                        Bitmap.createBitmap(
                            it,
                            StickerOverlay.height,
                            Bitmap.Config.ARGB_8888
                        )
                    }

                    val canvas = Canvas(mergedBmp)
                    canvas.drawBitmap(
                        bmp, null, Rect(
                            0,
                            0,
                            StickerOverlay.width,
                            StickerOverlay.height
                        ), Paint().apply { isFilterBitmap = true }
                    )

                    // Paths pair with paints by index, and a path with no paint at its index is
                    // skipped. CLEAR makes each path's area transparent in the copy.
                    paths.forEachIndexed { index, path ->
                        if (paints.size > index) {
                            val paint = paints[index].apply {
                                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                            }

                            canvas.drawPath(path, paint)

                            // Resetting xfermode keeps the shared paint from clearing pixels in
                            // later uses.
                            paint.xfermode = null
                        }
                    }
                    bmp.recycle()
                    bmp = mergedBmp
                }
            }

            // Output size follows the uploaded bitmap, which may differ from the edit history
            // size.
            viewWidth = bmp.width
            viewHeight = bmp.height
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)

            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0)

            GlUtils.setTextureParams()

            // texImage2D has copied the pixels into the texture, so the bitmap can be freed here.
            bmp.recycle()
        }
    }

    private var rotation = 0

    fun setRotation(rotation: Int) {
        GpuFilter.rotation = rotation
        this.rotation = rotation
    }

    /**
     * size is a width and height, and the block turns it into the far corner by adding pos,
     * writing back into the caller's array. Example: pos (-1, -1) and size (2, 2) give corners
     * from (-1, -1) to (1, 1), ordered for a triangle strip.
     */
    fun setVertexTransform(pos: FloatArray, size: FloatArray) {
        queueEvent {
            if (renderMode != RenderMode.EXPORT_MODE) {
                size[0] = size[0] + pos[0]
                size[1] = size[1] + pos[1]

                val cube = floatArrayOf(
                    pos[0], pos[1],
                    size[0], pos[1],
                    pos[0], size[1],
                    size[0], size[1]
                )

                mGLCubeBuffer.clear()
                mGLCubeBuffer.put(cube).position(0)
            }
        }
    }

    /**
     * Reapplies the stored rotation to GpuFilter's shared value after the filter changes.
     */
    override fun setFilterType(filterType: FilterType) {
        super.setFilterType(filterType)
        GpuFilter.rotation = rotation
    }

    fun setSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
    }

    fun resize(width: Int, height: Int) {
        glViewport(0, 0, width, height)
        // frameWidth and frameHeight take the surface size, and applySizes is called afterward.
        frameWidth = width
        frameHeight = height
        applySizes()
    }

    fun initGl() {
        glDisable(GL10.GL_DITHER)

        glClearColor(0F, 0F, 0F, 0F)

        glEnable(GLES20.GL_CULL_FACE)
        glEnable(GL10.GL_DEPTH_TEST)

        pipeline.onInit()

        // The parameters below apply to whichever texture is bound to GL_TEXTURE_2D at this point.
        textureId = TextureIds.newTexture()

        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)

        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)

        GlChecks.clear()
    }

    fun setFlip(flipx: Boolean, flipy: Boolean) {
        queueEvent {
            if (renderMode != RenderMode.EXPORT_MODE) {
                val flip = TexCoords.getTextureCoords(Rotation.NORMAL, flipx, flipy)
                mGLTextureBuffer.clear()
                mGLTextureBuffer.put(flip).position(0)
            }
        }
    }

    fun drawFrame() {
        glClearColor(0f, 0f, 0f, 0f)
        glClear(GL10.GL_COLOR_BUFFER_BIT or GL10.GL_DEPTH_BUFFER_BIT)

        // Queued uploads and transforms run before drawing, so this frame shows them.
        drainQueue(pendingEvents)

        if (textureId != -1) {
            pipeline.onDraw(textureId, mGLCubeBuffer, mGLTextureBuffer)
        }

        if (renderMode == RenderMode.EXPORT_MODE) {
            val transformMatrix = pipeline.transformMatrix()
            // A zero-degree rotation sets the matrix to identity before the stickers draw with it.
            Matrix.setRotateM(transformMatrix, 0, 0f, 0f, 0f, 1f)
            StickerOverlay.drawStickers(transformMatrix, frameIndex)
        }
    }

    private fun drainQueue(queue: Queue<Runnable>)  {
        // queueEvent calls from other threads wait until the drain finishes.
        synchronized(queue) { while (!queue.isEmpty()) queue.poll().run() }
    }

    private fun queueEvent(runnable: Runnable) {
        synchronized(pendingEvents) { pendingEvents.add(runnable) }
    }

}
