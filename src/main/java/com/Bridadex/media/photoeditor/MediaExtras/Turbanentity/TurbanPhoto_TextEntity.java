/*
 * Turns a text layer into an entity whose size comes from a TextPaint set up by updateEntity. The
 * constructor calls it once, and callers call it again after changing the layer. The width is the
 * measured text, the height is the font's line spacing, and the text is drawn so that its ascent
 * touches the top of the bounds.
 */
package com.Bridadex.media.photoeditor.MediaExtras.Turbanentity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.Bridadex.media.photoeditor.MediaExtras.TurbanUtils.TurbanPhoto_FontProvider;
import com.Bridadex.media.photoeditor.MediaExtras.TurbanViewModel.TurbanPhoto_Font;
import com.Bridadex.media.photoeditor.MediaExtras.TurbanViewModel.TurbanPhoto_TextLayer;

/**
 * A line of text on the motion view. Its font size is a fraction of the canvas width; changes to
 * the layer show once updateEntity() has run.
 */
public class TurbanPhoto_TextEntity extends TurbanPhoto_MotionEntity {
    private final TurbanPhoto_TextLayer layer;
    private final int canvasWidth;
    private final TurbanPhoto_FontProvider fontProvider;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Replaced on each update by the layer's text, or by an empty string when that text is null,
     * so measureText and drawText never get null.
     */
    private String text = "";

    public TurbanPhoto_TextEntity(TurbanPhoto_TextLayer layer, int canvasWidth, int canvasHeight, TurbanPhoto_FontProvider fontProvider) {
        this.layer = layer;
        this.canvasWidth = canvasWidth;
        this.fontProvider = fontProvider;
        updateEntity();
    }

    public TurbanPhoto_TextLayer getLayer() {
        return layer;
    }

    /** Takes the layer's text, colour, size and typeface again. */
    public void updateEntity() {
        TurbanPhoto_Font font = layer.getFont();
        text = layer.getText() == null ? "" : layer.getText();
        textPaint.setColor(font.getColor());
        // Example: size 0.05 on a 1080 px wide canvas gives 54 px text.
        textPaint.setTextSize(font.getSize() * canvasWidth);
        textPaint.setTypeface(fontProvider.getTypeface(font.getTypeface()));
    }

    /** At least one text size wide, so a text not yet typed can still be tapped. */
    @Override
    protected float getWidth() {
        return Math.max(textPaint.measureText(text), textPaint.getTextSize());
    }

    @Override
    protected float getHeight() {
        // Font spacing is the recommended line height, covering ascent, descent and leading, so
        // the bounds hold one full line.
        return textPaint.getFontSpacing();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // ascent() is negative, so a y of −ascent puts the baseline that far down and the tallest
        // glyphs start at the top edge; an ascent of −50 puts the baseline at 50.
        canvas.drawText(text, 0, -textPaint.ascent(), textPaint);
    }
}
