/*
 * Undo-stack entry that swaps a text sticker's whole paint between two stored StickerPaint
 * objects. Both paints are taken at construction, so undo and redo can run in any order and any
 * number of times, and each always sets the same one of the two states.
 */
package com.landeza.gifmaker.overlay.command;

import com.landeza.gifmaker.overlay.sticker.StickerPaint;
import com.landeza.gifmaker.overlay.sticker.TextSticker;
import com.landeza.gifmaker.task.Task;

/** A text sticker's colour change: undo gives it the old paint back, redo the new one. */
public class StickerColorChangeCommand extends Task {
    private final TextSticker sticker;
    private final StickerPaint newPaint;
    private final StickerPaint oldPaint;

    public StickerColorChangeCommand(TextSticker sticker, StickerPaint newPaint, StickerPaint oldPaint) {
        this.sticker = sticker;
        this.newPaint = newPaint;
        this.oldPaint = oldPaint;
    }

    @Override
    public void undo() {
        sticker.setPaint(oldPaint);
    }

    @Override
    public void redo() {
        sticker.setPaint(newPaint);
    }
}
