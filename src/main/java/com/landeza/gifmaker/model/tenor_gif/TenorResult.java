/*
 * Gson model for one search result. It pairs a "media" list of TenorMediaCollection renditions
 * with its "tags" strings; either list is null when its key is absent.
 */
package com.landeza.gifmaker.model.tenor_gif;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TenorResult {

    @SerializedName("media")
    List<TenorMediaCollection> mMediaCollection;

    @SerializedName("tags")
    List<String> mTags;

    public TenorResult(List<TenorMediaCollection> mediaCollection, List<String> tags) {
        mMediaCollection = mediaCollection;
        mTags = tags;
    }

    public List<TenorMediaCollection> getMediaCollection() {
        return mMediaCollection;
    }

    public List<String> getTags() {
        return mTags;
    }
}
