/*
 * Gson model grouping one result's six renditions, read from the keys "gif", "mp4", "tinygif",
 * "webm", "tinymp4" and "nanogif". Each is a TenorMedia, and any key missing from the JSON leaves
 * its field null, so callers must null-check whichever getter they use. The getters return the
 * parsed objects directly.
 */
package com.landeza.gifmaker.model.tenor_gif;

import com.google.gson.annotations.SerializedName;

public class TenorMediaCollection {

    @SerializedName("gif")
    TenorMedia mGif;

    @SerializedName("mp4")
    TenorMedia mMp4;

    @SerializedName("tinygif")
    TenorMedia mTinyGif;

    @SerializedName("webm")
    TenorMedia mWebM;

    @SerializedName("tinymp4")
    TenorMedia mTinyMp4;

    @SerializedName("nanogif")
    TenorMedia mNanoGif;

    public TenorMediaCollection(TenorMedia gif,
                                TenorMedia mp4,
                                TenorMedia tinyGif,
                                TenorMedia webM,
                                TenorMedia tinyMp4,
                                TenorMedia nanoGif) {
        mGif = gif;
        mMp4 = mp4;
        mTinyGif = tinyGif;
        mWebM = webM;
        mTinyMp4 = tinyMp4;
        mNanoGif = nanoGif;
    }

    public TenorMedia getGif() {
        return mGif;
    }

    public TenorMedia getMp4() {
        return mMp4;
    }

    public TenorMedia getNanoGif() {
        return mNanoGif;
    }

    public TenorMedia getTinyGif() {
        return mTinyGif;
    }

    public TenorMedia getTinyMp4() {
        return mTinyMp4;
    }

    public TenorMedia getWebM() {
        return mWebM;
    }
}
