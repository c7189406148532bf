package com.landeza.bitmaploading;

/** Memory checks for the loaders. */
public class LoaderUtils {
    /** Whether less than an eighth of the heap is left. */
    public static boolean isLowMemory() {
        Runtime runtime = Runtime.getRuntime();
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        return free < runtime.maxMemory() / 8;
    }
}
