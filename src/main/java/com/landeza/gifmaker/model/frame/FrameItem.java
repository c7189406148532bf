/*
 * The drawable resource id serves as both identity and thumbnail, so both getters return the same
 * value.
 */
package com.landeza.gifmaker.model.frame;

/** A frame overlay picture: its drawable, which is also its thumbnail. */
public class FrameItem {
    private final int id;

    public FrameItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getThumbnail() {
        return id;
    }
}
