/*
 * Names the four rotation steps, from none to three quarter turns.
 */
package gl

/** Turn of the texture against the frame, in quarter turns. */
enum class Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
