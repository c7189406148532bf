/*
 * Loads frame thumbnails into ImageViews synchronously on the calling thread, holding requests
 * back while the list is paused or scrolling. loadImage queues the view with its key and then
 * tries to drain the queue. setScrolling and setPaused also drain, so whichever of the two flags
 * clears last flushes what is waiting. Draining takes the stored thumbnail from CacheManager, or
 * else scales the full frame by the ratio given to init. release and flushQueue both drop pending
 * requests.
 */
package com.landeza.gifmaker.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.landeza.bitmaploading.LoaderOptions;
import com.landeza.bitmaploading.ThumbnailLoader;

import java.util.LinkedHashMap;
import java.util.Map;

import app.cache.CacheManager;

/**
 * Thumbnails of the frames in CacheManager: the stored thumbnail, else the frame scaled by the
 * size ratio. A load asked for while paused or flinging waits until both end.
 */
public class ThumbnailLoaderImpl implements ThumbnailLoader {
    /**
     * Keyed by view, so a recycled view asked for a new key keeps one entry holding only the
     * latest key, and the queue never gives it an older picture.
     */
    private final Map<ImageView, String> waiting = new LinkedHashMap<>();
    private float sizeRatio = 1f;
    private boolean paused, scrolling;

    public ThumbnailLoaderImpl(Context context) {
    }

    @Override
    public void init(FragmentManager fragmentManager, LoaderOptions.CacheConfigBuilder config) {
        sizeRatio = config.sizeRatio;
    }

    @Override
    public void start() {
        // Clears the pause without draining; views already queued load on the next loadImage,
        // setScrolling or setPaused.
        paused = false;
    }

    @Override
    public void release() {
        waiting.clear();
    }

    @Override
    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
        loadWaiting();
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
        loadWaiting();
    }

    @Override
    public void flushQueue() {
        waiting.clear();
    }

    @Override
    public void loadImage(String key, ImageView imageView) {
        waiting.put(imageView, key);
        loadWaiting();
    }

    private void loadWaiting() {
        if (paused || scrolling) return;
        for (Map.Entry<ImageView, String> entry : waiting.entrySet()) {
            entry.getKey().setImageBitmap(thumbnail(entry.getValue()));
        }
        waiting.clear();
    }

    private Bitmap thumbnail(String key) {
        Bitmap thumb = CacheManager.INSTANCE.getThumbnail(key);
        if (thumb != null) return thumb;
        Bitmap frame = CacheManager.INSTANCE.loadBitmap(key);
        // With no frame the view receives setImageBitmap(null), which clears it.
        if (frame == null) return null;
        // Example: a 1080 x 720 frame at ratio 0.25 gives 270 x 180; Math.max keeps each side at
        // least 1 pixel, even at ratio 0.
        int width = Math.max(1, (int) (frame.getWidth() * sizeRatio));
        int height = Math.max(1, (int) (frame.getHeight() * sizeRatio));
        return Bitmap.createScaledBitmap(frame, width, height, true);
    }
}
