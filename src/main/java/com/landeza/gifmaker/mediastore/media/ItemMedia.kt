/*
 * Holds one media item's type, URI, duration, frame size, rotation and scale, and passes it
 * between components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR routes unparcelling to that constructor.
 */
package com.landeza.gifmaker.mediastore.media

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * The id argument is accepted but not stored, so it is dropped here and after parcelling.
 */
class ItemMedia(id: Long, val type: Int, val uri: Uri?, duration: Long) : Parcelable {
    private var duration = -1L
    var dimensions: IntArray? = IntArray(2)
    var rotation = 0
    var scale = 1f

    /**
     * Writes into the existing array, so it throws if dimensions has been set to null, for example
     * by unparcelling a null array.
     */
    fun setDimensions(width: Int, height: Int) {
        dimensions!![0] = width
        dimensions!![1] = height
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeParcelable(uri, flags)
        dest.writeLong(duration)
        dest.writeIntArray(dimensions)
        dest.writeInt(rotation)
        dest.writeFloat(scale)
    }

    protected constructor(`in`: Parcel) : this(
        0,
        `in`.readInt(),
        `in`.readParcelable(Uri::class.java.classLoader),
        `in`.readLong()
    ) {
        dimensions = `in`.createIntArray()
        rotation = `in`.readInt()
        scale = `in`.readFloat()
    }

    init {
        this.duration = duration
    }

    companion object {

        @JvmField
        val CREATOR: Creator<ItemMedia> = ItemMediaCreator()
    }

    private class ItemMediaCreator : Parcelable.Creator<ItemMedia> {

        override fun createFromParcel(`in`: Parcel): ItemMedia {
            return ItemMedia(`in`)
        }

        override fun newArray(size: Int): Array<ItemMedia?> {
            return arrayOfNulls(size)
        }
    }
}
