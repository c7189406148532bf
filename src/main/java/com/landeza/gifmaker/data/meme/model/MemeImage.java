/*
 * Holds one meme entry from the meme API and derives image addresses from it. The full and
 * 200-pixel preview image addresses reuse the file name after the last slash of imageUrl. The
 * instance addresses instead combine imageID, urlName and the extension after the last dot of
 * imageUrl. imageUrl must be non-null for any of these getters.
 */
package com.landeza.gifmaker.data.meme.model;

import com.google.gson.annotations.SerializedName;

public class MemeImage {

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("generatorID")
    private long generatorID;

    @SerializedName("imageID")
    private long imageID;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("instancesCount")
    private int instancesCount;

    @SerializedName("text0")
    private String text0;

    @SerializedName("text1")
    private String text1;

    @SerializedName("urlName")
    private String urlName;

    public MemeImage(long generatorID, long imageID, String displayName, String urlName, int instancesCount, String imageUrl, String text0, String text1) {
        this.generatorID = generatorID;
        this.imageID = imageID;
        this.displayName = displayName;
        this.urlName = urlName;
        this.instancesCount = instancesCount;
        this.imageUrl = imageUrl;
        this.text0 = text0;
        this.text1 = text1;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public long getGeneratorID() {
        return this.generatorID;
    }

    public long getImageID() {
        return this.imageID;
    }

    /**
     * For an imageUrl ending in "/abc.jpg" this returns the 200x images path followed by
     * "abc.jpg"; with no slash, lastIndexOf gives -1, so the whole imageUrl is appended.
     */
    public String getImagePreviewUrl() {
        String url = this.imageUrl;
        return "http://memegenerator.net/img/images/200x/" + url.substring(url.lastIndexOf("/") + 1, this.imageUrl.length());
    }

    /**
     * Same file-name extraction as the preview, but under the full-size images path.
     */
    public String getImageUrl() {
        String url = this.imageUrl;
        return "http://memegenerator.net/img/images/" + url.substring(url.lastIndexOf("/") + 1, this.imageUrl.length());
    }

    public String getInstanceImagePreviewUrl() {
        String url = this.imageUrl;
        // The extension is the text after the last dot: "x/abc.jpg" gives "jpg", so with imageID
        // 42 and urlName "Cat" the path ends in "42/Cat.jpg"; without a dot the whole imageUrl
        // becomes the extension.
        String substring = url.substring(url.lastIndexOf(".") + 1, this.imageUrl.length());
        return "http://memegenerator.net/img/instances/200x/" + (this.imageID + "/" + getUrlName() + "." + substring);
    }

    public String getInstanceImageUrl() {
        String url = this.imageUrl;
        // Same construction as the instance preview, but under the full-size instances path.
        String substring = url.substring(url.lastIndexOf(".") + 1, this.imageUrl.length());
        return "http://memegenerator.net/img/instances/" + (this.imageID + "/" + getUrlName() + "." + substring);
    }

    public int getInstancesCount() {
        return this.instancesCount;
    }

    public String getUrlName() {
        return this.urlName;
    }
}
