/*
 * Implementations draw with the given view-projection matrix for the given frame index.
 */
package sticker

/** A sticker the GL export draws over a frame. */
interface Sticker {
    fun draw(vpMatrix: FloatArray, frameIndex: Int)
}
