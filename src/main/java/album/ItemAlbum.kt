/*
 * Immutable record of one album; data-class equality compares all six fields.
 */
package album

import android.net.Uri

data class ItemAlbum(
    val queryUri: Uri,
    val mediaType: Int,
    val bucketId: Long,
    val albumName: String?,
    val coverUri: Uri,
    val albumLength: Int
)
