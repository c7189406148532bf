/*
 * Two sales with fixed integer ids, which fromId maps back to the enum.
 */
package com.landeza.gifmaker.external.sale;

/**
 * The sale on offer, by the id that sale messages and broadcasts carry.
 */
public enum SaleType {
    NONE(0),
    BIG_SALE(1);

    private final int id;

    SaleType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** An unknown id is no sale. */
    public static SaleType fromId(int id) {
        // Linear search over values(): 1 gives BIG_SALE, while an id such as 7 gives NONE.
        for (SaleType type : values()) {
            if (type.id == id) return type;
        }
        return NONE;
    }
}
