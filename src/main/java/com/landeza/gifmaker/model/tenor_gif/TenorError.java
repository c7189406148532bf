/*
 * Gson model for an error body, holding its numeric "code" and its "error" message.
 */
package com.landeza.gifmaker.model.tenor_gif;

import com.google.gson.annotations.SerializedName;

public class TenorError {

    @SerializedName("code")
    int mCode;

    @SerializedName("error")
    String mError;

    public TenorError(int code, String error) {
        mCode = code;
        mError = error;
    }

    public int getCode() {
        return mCode;
    }

    public String getError() {
        return mError;
    }
}
