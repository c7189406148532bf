/*
 * Draws one texture onto a four-vertex quad through a GL ES 2.0 program, as one pass of a picture
 * filter. initialize builds the program through GlUtils.createProgram and finds its locations,
 * then lets subclasses queue starting values. onDraw binds the program, runs the queued uniform
 * updates, feeds the coordinate buffers and the rotation matrix, and draws. Uniform setters only
 * queue work under the pendingDraws lock; the GLES20 work runs later, on the thread that calls
 * onDraw with a current context.
 */
package gpu

import android.opengl.GLES20
import android.opengl.Matrix
import gl.TexCoords
import glrender.GlUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.LinkedList

/**
 * One shader pass: draws the input texture through its fragment shader. Uniform changes are
 * queued with [runOnDraw] and run on the GL thread before the next draw.
 */
open class GpuFilter(
    private val vertexShader: String = NO_FILTER_VERTEX_SHADER,
    private val fragmentShader: String = NO_FILTER_FRAGMENT_SHADER
) {
    /**
     * First-in, first-out queue of uniform updates, and also the lock that runOnDraw and onDraw
     * share.
     */
    private val pendingDraws = LinkedList<Runnable>()
    var program = 0
        private set
    private var positionLocation = 0
    private var textureCoordLocation = 0
    private var inputTextureLocation = 0
    private var matrixLocation = 0
    private var initialized = false
    private var outputWidth = 0
    private var outputHeight = 0
    private var viewWidth = 0
    private var viewHeight = 0
    private val mvpMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    private val cubeBuffer = floatBuffer(TexCoords.vertexCoords)
    private val textureBuffer = floatBuffer(TexCoords.normalCoords)

    /**
     * The flag is set between the two hooks, so onInitialized sees a linked program whose
     * locations are already looked up.
     */
    fun initialize() {
        onInit()
        initialized = true
        onInitialized()
    }

    open fun onInit() {
        program = GlUtils.createProgram(vertexShader, fragmentShader)
        positionLocation = GLES20.glGetAttribLocation(program, "position")
        textureCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate")
        inputTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture")
        matrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix")
    }

    open fun onInitialized() {
    }

    /**
     * Clearing the flag first makes later onDraw calls return -1 instead of drawing with the
     * deleted program.
     */
    fun destroy() {
        initialized = false
        GLES20.glDeleteProgram(program)
        onDestroy()
    }

    open fun onDestroy() {
    }

    /** Releases the GL objects; the next [initialize] makes them again. */
    fun prepare() = destroy()

    open fun onOutputSizeChanged(width: Int, height: Int) {
        outputWidth = width
        outputHeight = height
    }

    fun setFrameSize(width: Int, height: Int) = onOutputSizeChanged(width, height)

    fun setViewSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
    }

    fun frameWidth() = outputWidth
    fun frameHeight() = outputHeight
    fun viewWidth() = viewWidth
    fun viewHeight() = viewHeight
    fun cubeVertices(): FloatBuffer = cubeBuffer
    fun textureVertices(): FloatBuffer = textureBuffer
    fun transformMatrix(): FloatArray = mvpMatrix

    /** Draws [textureId]; 1 when drawn, -1 before the filter is initialised. */
    open fun onDraw(textureId: Int, cubeBuffer: FloatBuffer, textureBuffer: FloatBuffer): Int {
        GLES20.glUseProgram(program)
        // The queue is drained after glUseProgram because glUniform calls act on the program in
        // use; runnables run in the order queued, so of two setAdjust calls the later value wins.
        synchronized(pendingDraws) { while (pendingDraws.isNotEmpty()) pendingDraws.removeFirst().run() }
        // Returns -1 without drawing before initialize or after destroy; the queue is already
        // empty by then.
        if (!initialized) return -1
        // glVertexAttribPointer reads from the buffer's current position, so it is reset; two
        // floats per vertex means four vertices read 8 floats.
        cubeBuffer.position(0)
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer)
        GLES20.glEnableVertexAttribArray(positionLocation)
        textureBuffer.position(0)
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer)
        GLES20.glEnableVertexAttribArray(textureCoordLocation)
        // Rebuilds the whole matrix as a turn about the z axis, so rotation 0 gives identity and
        // 90 turns the quad a quarter turn.
        Matrix.setRotateM(mvpMatrix, 0, rotation.toFloat(), 0f, 0f, 1f)
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, mvpMatrix, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        // The sampler uniform takes the texture unit number, 0 here, not the texture id.
        GLES20.glUniform1i(inputTextureLocation, 0)
        bindTextures()
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(textureCoordLocation)
        unbindTextures()
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        return 1
    }

    /** Binds the filter's extra textures before drawing. */
    open fun bindTextures() {
    }

    open fun unbindTextures() {
    }

    protected fun runOnDraw(runnable: Runnable) {
        synchronized(pendingDraws) { pendingDraws.add(runnable) }
    }

    /**
     * location and value are captured now; the glUniform1f call waits for the next onDraw.
     */
    protected fun setFloat(location: Int, value: Float) {
        runOnDraw { GLES20.glUniform1f(location, value) }
    }

    companion object {
        /** Degrees every filter turns its output by. */
        var rotation = 0

        const val NO_FILTER_VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\nattribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nvarying vec2 textureCoordinate;\nvoid main() {\n  gl_Position = uMVPMatrix * position;\n  textureCoordinate = inputTextureCoordinate.xy;\n}\n"
        const val NO_FILTER_FRAGMENT_SHADER =
            "precision mediump float;\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nvoid main() {\n  gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}\n"

        /**
         * Direct and in native byte order, 4 bytes per float, as the GLES20 pointer calls take
         * direct buffers; 8 floats make 32 bytes, and position(0) makes reads start at the first
         * value.
         */
        private fun floatBuffer(values: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
                .apply { put(values).position(0) }
    }
}
