/*
 * Gson model of an upload reply: the numeric "status_code" and the nested image object, whose
 * address is reached through getImage().getURL().
 */
package com.landeza.gifmaker.data.chevereto.api;

import com.google.gson.annotations.SerializedName;

public class CheveretoResponse {

    @SerializedName("image")
    public CheveretoImage mImage;

    @SerializedName("status_code")
    public int mStatusCode;

    public CheveretoResponse(int statusCode, CheveretoImage image) {
        this.mStatusCode = statusCode;
        this.mImage = image;
    }

    public CheveretoImage getImage() {
        return this.mImage;
    }

    public int getStatusCode() {
        return this.mStatusCode;
    }
}
