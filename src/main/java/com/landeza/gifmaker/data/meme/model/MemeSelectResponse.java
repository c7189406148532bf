/*
 * Gson model of one meme API reply: a success flag, the server's elapsed time in milliseconds, an
 * optional warning, and the list of meme entries under "result".
 */
package com.landeza.gifmaker.data.meme.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemeSelectResponse {

    @SerializedName("elapsedMS")
    private int elapsedMS;

    /**
     * Package-visible, unlike the other fields; it stays null when the reply has no "result"
     * array, so callers of getImageList must handle null.
     */
    @SerializedName("result")
    List<MemeImage> imageList;

    @SerializedName("success")
    private boolean isSuccess;

    @SerializedName("warning")
    private String warning;

    public MemeSelectResponse(boolean isSuccess, int elapsedMS, String warning, List<MemeImage> imageList) {
        this.isSuccess = isSuccess;
        this.elapsedMS = elapsedMS;
        this.warning = warning;
        this.imageList = imageList;
    }

    public int getElapsedMS() {
        return this.elapsedMS;
    }

    public List<MemeImage> getImageList() {
        return this.imageList;
    }

    public String getWarning() {
        return this.warning;
    }

    public boolean isSuccess() {
        return this.isSuccess;
    }
}
