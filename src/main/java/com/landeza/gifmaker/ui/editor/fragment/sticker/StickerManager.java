/*
 * Keeps one shared list of the stickers placed on the frames, and keeps the preview fragment in
 * step with every change to it. The frame overlay picture is stored apart from whether it is
 * shown, and getFrame combines the two. The sticker sets are read from the app's assets each time
 * they are asked for.
 */
package com.landeza.gifmaker.ui.editor.fragment.sticker;

import android.net.Uri;

import com.landeza.gifmaker.MvpApp;
import com.landeza.gifmaker.app.AppContainer;
import com.landeza.gifmaker.model.sticker.StickerItem;
import com.landeza.gifmaker.overlay.sticker.OverlayItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What is laid over the frames: the stickers placed on the preview, the frame overlay picture and
 * whether it is shown, and the sticker sets in the assets' stickers folder.
 */
public class StickerManager {
    private static final StickerManager instance = new StickerManager();
    private static final String STICKER_FOLDER = "stickers";
    /**
     * The list keeps the order of adding, so the sticker added last is at the top.
     */
    private final List<OverlayItem> stickers = new ArrayList<>();
    /**
     * frameResource is 0 and frameEnabled is false until a setter runs, so getFrame returns 0 at
     * first.
     */
    private int frameResource;
    private boolean frameEnabled;

    /** Where a sticker picture is read from. */
    public enum SourceType {ASSET, CACHE}

    /** Narrows the sticker sets; none is given yet, so every sticker is listed. */
    public interface StickerFilter {
    }

    /** One folder of stickers; its first sticker is its tab's icon. */
    public static class StickerSet {
        /**
         * getStickerSets adds a set to its map only when this list is not empty, so getIconUri's
         * get(0) always finds an item for sets that come from that map.
         */
        private final List<StickerItem> stickers = new ArrayList<>();

        public Uri getIconUri() {
            return stickers.get(0).getUri();
        }
    }

    public static StickerManager getInstance() {
        return instance;
    }

    /** The stickers on the frames, bottom first. */
    public List<OverlayItem> getStickers() {
        // This returns the live list itself; changing it directly skips the preview updates that
        // attachSticker and detachSticker make.
        return stickers;
    }

    public void addSticker(OverlayItem sticker) {
        // addSticker and addItem only forward to attachSticker, and removeSticker and removeItem
        // forward to detachSticker.
        attachSticker(sticker);
    }

    /** Puts the sticker on the frames and the preview, unless it is there already. */
    public void attachSticker(OverlayItem sticker) {
        // A null sticker is ignored, and so is one the list already holds (contains uses equals),
        // so a sticker is never placed twice. For example, adding the same sticker twice leaves
        // one entry and gives the preview one addSticker call.
        if (sticker == null || stickers.contains(sticker)) return;
        stickers.add(sticker);
        // The preview fragment must be available from AppContainer whenever a sticker is added.
        AppContainer.getInstance().getPreviewFragment().addSticker(sticker);
    }

    /** Takes the sticker off the frames and the preview; it can be attached again. */
    public void detachSticker(OverlayItem sticker) {
        // The preview is told to remove the sticker even when the list did not hold it.
        stickers.remove(sticker);
        AppContainer.getInstance().getPreviewFragment().removeSticker(sticker);
    }

    public void removeSticker(OverlayItem sticker) {
        detachSticker(sticker);
    }

    public void addItem(OverlayItem item) {
        attachSticker(item);
    }

    public void removeItem(OverlayItem item) {
        detachSticker(item);
    }

    /** The sticker sets by folder name. */
    public HashMap<String, StickerSet> getStickerSets(StickerFilter filter) {
        HashMap<String, StickerSet> sets = new HashMap<>();
        try {
            // The folder is listed again on every call, and nothing is cached.
            for (String entry : MvpApp.getAppContext().getAssets().list(STICKER_FOLDER)) {
                // Some asset managers list the files inside the folders too, as "set/file".
                String name = entry.split("/")[0];
                // When a second entry gives the same set name, it is skipped, so each folder is
                // read once.
                if (sets.containsKey(name)) continue;
                StickerSet set = new StickerSet();
                set.stickers.addAll(readSet(name));
                // A name whose own listing is empty is left out of the map.
                if (!set.stickers.isEmpty()) sets.put(name, set);
            }
        } catch (IOException e) {
            // One failed read drops every set, so callers must handle null here.
            return null;
        }
        return sets;
    }

    /** The stickers of one set, read from its folder alone. */
    public List<StickerItem> getStickers(String setName, StickerFilter filter) {
        try {
            return readSet(setName);
        } catch (IOException e) {
            // Unlike getStickerSets, a failure here gives an empty list and never null.
            return new ArrayList<>();
        }
    }

    private List<StickerItem> readSet(String name) throws IOException {
        List<StickerItem> stickers = new ArrayList<>();
        for (String file : MvpApp.getAppContext().getAssets().list(STICKER_FOLDER + "/" + name)) {
            // Each path is built from the assets' root; for example, set "animals" and file
            // "cat.png" give "stickers/animals/cat.png".
            stickers.add(new StickerItem(STICKER_FOLDER + "/" + name + "/" + file, SourceType.ASSET));
        }
        return stickers;
    }

    public void setFrameResource(int frameResource) {
        this.frameResource = frameResource;
    }

    public void setFrameEnabled(boolean frameEnabled) {
        this.frameEnabled = frameEnabled;
    }

    /** The frame overlay picture drawn when the frame is enabled. */
    public void applyStyle(int frameResource) {
        // Only the picture is stored; whether it shows still depends on setFrameEnabled.
        setFrameResource(frameResource);
    }

    /** The frame overlay to draw over every frame, or 0 for none. */
    public int getFrame() {
        // If the frame is disabled, this returns 0 even when a picture is stored.
        return frameEnabled ? frameResource : 0;
    }
}
