/*
 * Describes a named crop aspect ratio and parcels it as label, width, height; the Parcel
 * constructor reads back in that same order, so both must change together.
 */
package com.landeza.gifmaker.ui.editor.fragment.crop.custom

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class AspectRatio(val label: String?, val width: Float, val height: Float): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<AspectRatio> = object : Creator<AspectRatio> {
            override fun createFromParcel(parcel: Parcel): AspectRatio {
                return AspectRatio(parcel)
            }

            override fun newArray(i: Int): Array<AspectRatio?> {
                return arrayOfNulls(i)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeFloat(width)
        dest.writeFloat(height)
    }

    /**
     * Kotlin evaluates arguments left to right, so the first readFloat yields width and the second
     * yields height.
     */
    protected constructor(`in`: Parcel) : this(`in`.readString(), `in`.readFloat(), `in`.readFloat())

}
