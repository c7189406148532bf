/*
 * Supplies a fixed four-vertex quad and the texture coordinates that pair with it, vertex by
 * vertex. getTextureCoords picks one of four tables by rotation, then mirrors u for a horizontal
 * flip and v for a vertical flip. Each flip pass builds a new array.
 */
package gl

/**
 * gl texture coordinates.
 */
object TexCoords {
    /**
     * Works only on the 0 and 1 values the tables hold: 0 becomes 1, and any other value becomes
     * 0.
     */
    private fun invert(x: Float) = if (x == 0f) 1f else 0f

    val normalCoords = floatArrayOf(
        0.0f, 1.0f,
        1.0f, 1.0f,
        0.0f, 0.0f,
        1.0f, 0.0f,
    )

    private val rotate90Coords = floatArrayOf(
        1.0f, 1.0f,
        1.0f, 0.0f,
        0.0f, 1.0f,
        0.0f, 0.0f,
    )

    private val rotate180Coords = floatArrayOf(
        1.0f, 0.0f,
        0.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 1.0f,
    )

    private val rotate270Coords = floatArrayOf(
        0.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 0.0f,
        1.0f, 1.0f,
    )

    val vertexCoords = floatArrayOf(
        -1.0f, -1.0f,
        1.0f, -1.0f,
        -1.0f, 1.0f,
        1.0f, 1.0f,
    )

    @JvmStatic
    fun getTextureCoords(rotation: Rotation?, horizontalFlip: Boolean, verticalFlip: Boolean): FloatArray {
        // Null, and any Rotation not listed, fall back to normalCoords. With no flip, the caller
        // gets the stored table itself, so writing into it changes every later result.
        var coords = when (rotation) {
            Rotation.ROTATION_90 -> rotate90Coords
            Rotation.ROTATION_180 -> rotate180Coords
            Rotation.ROTATION_270 -> rotate270Coords
            else -> normalCoords
        }

        // Even indexes are u. For example, normalCoords with a horizontal flip becomes 1,1, 0,1,
        // 1,0, 0,0.
        if (horizontalFlip) {
            coords = floatArrayOf(
                invert(coords[0]), coords[1],
                invert(coords[2]), coords[3],
                invert(coords[4]), coords[5],
                invert(coords[6]), coords[7],
            )
        }

        if (verticalFlip) {
            coords = floatArrayOf(
                coords[0], invert(coords[1]),
                coords[2], invert(coords[3]),
                coords[4], invert(coords[5]),
                coords[6], invert(coords[7]),
            )
        }

        return coords
    }
}
