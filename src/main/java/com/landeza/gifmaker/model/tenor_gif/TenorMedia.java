/*
 * Gson model for one media rendition: a "preview" URL, a "url" for the media itself, and an
 * integer "size". A missing "size" key leaves it 0.
 */
package com.landeza.gifmaker.model.tenor_gif;

import com.google.gson.annotations.SerializedName;

public class TenorMedia {

    @SerializedName("preview")
    String mPreviewUrl;

    @SerializedName("url")
    String mMediaUrl;

    @SerializedName("size")
    int mSize;

    public TenorMedia(String previewUrl, String mediaUrl, int size) {
        mPreviewUrl = previewUrl;
        mMediaUrl = mediaUrl;
        mSize = size;
    }

    public String getMediaUrl() {
        return mMediaUrl;
    }

    public String getPreviewUrl() {
        return mPreviewUrl;
    }

    public int getSize() {
        return mSize;
    }
}
