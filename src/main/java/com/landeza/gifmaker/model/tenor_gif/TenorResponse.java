/*
 * Gson model for a search response: the "results" list of TenorResult and the "next" string
 * returned with it.
 */
package com.landeza.gifmaker.model.tenor_gif;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TenorResponse {

    @SerializedName("results")
    List<TenorResult> mResult;

    @SerializedName("next")
    String mNext;

    public TenorResponse(List<TenorResult> result, String next) {
        mResult = result;
        mNext = next;
    }

    public String getNext() {
        return mNext;
    }

    public List<TenorResult> getResult() {
        return mResult;
    }
}
