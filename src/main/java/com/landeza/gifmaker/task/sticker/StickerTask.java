/*
 * Records stickers added or removed by one sticker tool. Unlike most tasks, it carries out its own
 * undo and redo. It attaches or detaches each sticker, in list order, through the shared sticker
 * manager.
 */
package com.landeza.gifmaker.task.sticker;

import com.landeza.gifmaker.overlay.sticker.OverlayItem;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.ui.editor.fragment.sticker.StickerManager;

import java.util.List;

/**
 * Stickers added (action 0) or removed (action 1) by the tool of the given type. Undo takes them
 * off the frames or puts them back, redo the other way; the tool's list follows.
 */
public class StickerTask extends Task {
    private final int action;
    private final List<OverlayItem> stickers;
    private final int type;

    public StickerTask(int action, List<OverlayItem> stickers, int type) {
        this.action = action;
        this.stickers = stickers;
        this.type = type;
    }

    public int getAction() {
        return action;
    }

    public List<OverlayItem> getStickers() {
        return stickers;
    }

    public int getType() {
        return type;
    }

    @Override
    public void undo() {
        // Undo of an add detaches; any action other than 0 counts as a removal, so its undo
        // attaches the stickers again.
        apply(action != 0);
    }

    @Override
    public void redo() {
        // Redo attaches only for an add and detaches for anything else.
        apply(action == 0);
    }

    private void apply(boolean attach) {
        for (OverlayItem sticker : stickers) {
            if (attach) StickerManager.getInstance().attachSticker(sticker);
            else StickerManager.getInstance().detachSticker(sticker);
        }
    }
}
