/*
 * Gson model of the image object in an upload reply, holding only the uploaded image's "url"
 * field.
 */
package com.landeza.gifmaker.data.chevereto.api;

import com.google.gson.annotations.SerializedName;

public class CheveretoImage {

    @SerializedName("url")
    public String mURL;

    public CheveretoImage(String url) {
        this.mURL = url;
    }

    public String getURL() {
        return this.mURL;
    }
}
