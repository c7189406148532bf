/*
 * Gson model of the uploaded image object in an upload reply; only its "link" field is mapped.
 */
package com.landeza.gifmaker.data.imgur.api;

import com.google.gson.annotations.SerializedName;

public class ImgurUploadImage {

    @SerializedName("link")
    private String mLink;

    public ImgurUploadImage(String link) {
        this.mLink = link;
    }

    public String getLink() {
        return this.mLink;
    }
}
