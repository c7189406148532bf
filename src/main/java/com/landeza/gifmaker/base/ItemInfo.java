package com.landeza.gifmaker.base;

/** The item a row showed, handed to its holder when the row is recycled. */
public interface ItemInfo {
}
