/*
 * Gson model wrapping the "results" array of suggestion strings.
 */
package com.landeza.gifmaker.model.tenor_gif;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TenorSearchSuggestionResponse {

    @SerializedName("results")
    List<String> mResults;

    public TenorSearchSuggestionResponse(List<String> results) {
        mResults = results;
    }

    public List<String> getResults() {
        return mResults;
    }
}
