/*
 * Immutable list entry holding an adjustment code with its icon and description resource ids.
 */
package com.landeza.gifmaker.list.item;

/** One adjustment in the adjust tool's list: its code (1..6), icon and description. */
public class AdjustItem {
    /**
     * The code AdjustItemFactory switched on, kept unchanged.
     */
    private final int type;
    private final int icon;
    private final int description;

    public AdjustItem(int type, int icon, int description) {
        this.type = type;
        this.icon = icon;
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public int getDescription() {
        return description;
    }
}
