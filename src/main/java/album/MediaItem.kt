/*
 * Holds one media entry and lets it cross Android component boundaries as a Parcelable. The public
 * constructor fills type, URI and date, while dimensions, orientation and scale start at defaults
 * and are set afterwards. writeToParcel and the Parcel constructor must handle the same six fields
 * in the same order, and CREATOR links the two for the framework.
 */
package album

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class MediaItem : Parcelable {

    val mediaType: Int
    val mediaUri: Uri?
    private val dateTaken: Long
    /**
     * Starts as a two-slot [0, 0] array that setDimensions fills in place, so callers holding this
     * array see later changes.
     */
    var dimensions: IntArray? = intArrayOf(0, 0)
        private set
    var orientation: Int = 0
    var scale: Float = 1.0f

    // The id is accepted but not kept or parcelled.
    constructor(id: Long, mediaType: Int, mediaUri: Uri?, dateTaken: Long) {
        this.mediaType = mediaType
        this.mediaUri = mediaUri
        this.dateTaken = dateTaken
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * value.
     */
    protected constructor(`in`: Parcel) {
        this.mediaType = `in`.readInt()
        this.mediaUri = `in`.readParcelable(Uri::class.java.classLoader)
        this.dateTaken = `in`.readLong()
        this.dimensions = `in`.createIntArray()
        this.orientation = `in`.readInt()
        this.scale = `in`.readFloat()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Index 0 takes the width and index 1 the height, e.g. setDimensions(640, 480) leaves [640,
     * 480].
     */
    fun setDimensions(w: Int, h: Int) {
        this.dimensions!![0] = w
        this.dimensions!![1] = h
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.mediaType)
        dest.writeParcelable(this.mediaUri, flags)
        dest.writeLong(this.dateTaken)
        dest.writeIntArray(this.dimensions)
        dest.writeInt(this.orientation)
        dest.writeFloat(this.scale)
    }

    class MediaItemCreator : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = MediaItemCreator()
    }
}
