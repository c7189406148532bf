/*
 * Holds the export dialog's choices in plain fields with getters and setters. The defaults are
 * GIF, HIGH quality, a width and height of 0, and no compression.
 */
package com.landeza.gifmaker.ui.editor.model;

/**
 * What the export dialog chose: the format, the quality, the size and whether to compress.
 */
public class ExportSettings {
    public enum Format {GIF, MP4}

    public enum Quality {HIGH, MEDIUM, LOW}

    private Format format = Format.GIF;
    private Quality quality = Quality.HIGH;
    /**
     * Until the setters run, width and height stay 0.
     */
    private int width;
    private int height;
    private boolean compressed;

    public Format getFormat() {
        return format;
    }

    /**
     * Like the setters below, this stores its value with no checks, so a null format or a negative
     * size is kept as given.
     */
    public void setFormat(Format format) {
        this.format = format;
    }

    public Quality getQuality() {
        return quality;
    }

    public void setQuality(Quality quality) {
        this.quality = quality;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
