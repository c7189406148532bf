/*
 * Value holder for one font's asset path, a path such as fonts/ followed by the file name.
 */
package com.landeza.gifmaker.data.font;

/** A font in the app's assets, by its path there. */
public class FontItem {
    private final String path;

    public FontItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
