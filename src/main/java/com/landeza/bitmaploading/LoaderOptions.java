package com.landeza.bitmaploading;

import android.content.Context;

/** How a thumbnail loader keeps its pictures. */
public class LoaderOptions {
    public static class CacheConfigBuilder {
        public final String name;
        /** Share of the full picture's size a thumbnail is loaded at. */
        public float sizeRatio = 1f;
        public boolean useDiskCache = true;

        public CacheConfigBuilder(Context context, String name) {
            this.name = name;
        }

        public void setSizeRatio(float sizeRatio) {
            this.sizeRatio = sizeRatio;
        }
    }
}
