/*
 * Draws a block of text on a black box padded by 16 px on each side. The text is laid out at the
 * width of its widest line, and the padded box is the size reported as the content size. A change
 * of text or font lays the text out again and redraws. Colour, darkness and box opacity are
 * applied only when drawing.
 */
package com.landeza.gifmaker.overlay.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * A text sticker: its text in a font and colour, darkened by its darkness (0 to 100), over a
 * black box as opaque as its background alpha (0 to 100).
 */
public class TextSticker extends OverlayItem {
    /**
     * Text size in pixels, set once on the paint in the constructor.
     */
    private static final float TEXT_SIZE = 64f;
    private static final int PADDING = 16;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private StickerPaint paint = new StickerPaint(Color.WHITE, 0);
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_NORMAL;
    private int darkness;
    private int backgroundAlpha;
    /**
     * Null until the first setText or setTypeface, and the content size reads 0 until then.
     */
    private StaticLayout layout;

    public TextSticker(Context context) {
        textPaint.setTextSize(TEXT_SIZE);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        resizeText();
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        resizeText();
    }

    public void setTextAlign(Layout.Alignment textAlign) {
        // Only stored; the layout already built keeps its alignment until resizeText runs again.
        this.textAlign = textAlign;
    }

    /** Lays the text out again at its natural width, after a change of text or font. */
    public void resizeText() {
        int width = 1;
        // Width is the widest line rounded up, at least 1: lines measuring 40.3 and 90.2 px give
        // 91, and empty text gives 1, so the builder always gets a positive width.
        for (String line : text.split("\n")) width = Math.max(width, (int) Math.ceil(textPaint.measureText(line)));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width).setAlignment(textAlign).build();
        invalidate();
    }

    public StickerPaint getPaint() {
        return paint;
    }

    public void setPaint(StickerPaint paint) {
        this.paint = paint;
        invalidate();
    }

    public int getColorProgress() {
        return paint.progress;
    }

    public int getDarkness() {
        return darkness;
    }

    public void setDarkness(int darkness) {
        this.darkness = darkness;
        invalidate();
    }

    /** The text's colour with its darkness applied. */
    public int getTextColor() {
        // Each channel keeps (100 − darkness)% of its value and alpha becomes opaque: darkness 25
        // turns (200, 100, 40) into (150, 75, 30), and 100 gives black.
        float keep = 1f - darkness / 100f;
        return Color.rgb((int) (Color.red(paint.color) * keep), (int) (Color.green(paint.color) * keep),
                (int) (Color.blue(paint.color) * keep));
    }

    public int getBackgroundColor() {
        return Color.BLACK;
    }

    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public void setBackgroundAlpha(int backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
        invalidate();
    }

    public boolean isLocked() {
        return false;
    }

    /** Asks for the sticker's text. */
    public void openEditor(Context context) {
        EditText input = new EditText(context);
        input.setText(text);
        // OK replaces the text, which lays it out again; cancel leaves it as it was.
        new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> setText(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected int getContentWidth() {
        // Padding goes on both sides, so a 91 px wide layout gives 123 px of content.
        return layout == null ? 0 : layout.getWidth() + 2 * PADDING;
    }

    @Override
    protected int getContentHeight() {
        return layout == null ? 0 : layout.getHeight() + 2 * PADDING;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        Paint background = new Paint();
        background.setColor(getBackgroundColor());
        // Maps 0 to 100 onto 0 to 255 with integer division, so 50 gives 127.
        background.setAlpha(backgroundAlpha * 255 / 100);
        canvas.drawRect(0, 0, getContentWidth(), getContentHeight(), background);
        textPaint.setColor(getTextColor());
        // The text starts inside the padding, so the box surrounds it evenly.
        canvas.translate(PADDING, PADDING);
        layout.draw(canvas);
    }
}
