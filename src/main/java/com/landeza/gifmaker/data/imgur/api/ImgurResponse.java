/*
 * Gson model of an image-host upload reply: a success flag, a numeric status, and the uploaded
 * image under "data", which carries the image link.
 */
package com.landeza.gifmaker.data.imgur.api;

import com.google.gson.annotations.SerializedName;

public class ImgurResponse {

    @SerializedName("data")
    private ImgurUploadImage data;

    @SerializedName("success")
    private boolean mSuccess;

    @SerializedName("status")
    private int mStatus;

    public ImgurResponse(ImgurUploadImage data, boolean success, int status) {
        this.data = data;
        this.mSuccess = success;
        this.mStatus = status;
    }

    public ImgurUploadImage getData() {
        return this.data;
    }

    public int getStatus() {
        return this.mStatus;
    }

    public boolean isSuccess() {
        return this.mSuccess;
    }
}
