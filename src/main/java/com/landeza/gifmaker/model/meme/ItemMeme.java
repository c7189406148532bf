/*
 * Carries an image Uri and a thumbnail Uri across Android Parcels, with CREATOR rebuilding
 * instances through the protected constructor.
 */
package com.landeza.gifmaker.model.meme;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ItemMeme implements Parcelable {
    private Uri imageUri;
    private Uri thumbUri;

    /**
     * Reads imageUri then thumbUri, the same order writeToParcel writes them; swapping either side
     * would exchange the two Uris.
     */
    protected ItemMeme(Parcel in) {
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
        this.thumbUri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.imageUri, flags);
        dest.writeParcelable(this.thumbUri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the class.
     */
    public static final Creator<ItemMeme> CREATOR = new Creator<ItemMeme>() {
        @Override
        public ItemMeme createFromParcel(Parcel source) {
            return new ItemMeme(source);
        }

        @Override
        public ItemMeme[] newArray(int size) {
            return new ItemMeme[size];
        }
    };
}
