/*
 * Plain tool-bar entry whose only mutable part is its checked flag.
 */
package com.landeza.gifmaker.data.tool;

/** One entry of the editor's tool bar: its type, icon and title, and whether it is checked. */
public class ToolItem {
    private final int type;
    private final int iconRes;
    private final int title;
    /**
     * False until setChecked is called; isSelected reads this same flag.
     */
    private boolean checked;

    public ToolItem(int type, int iconRes, int title) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitle() {
        return title;
    }

    public boolean isSelected() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
