/*
 * Plain mutable holder of a text layer's colour, relative size and font name, with no checks on
 * the values set.
 */
package com.Bridadex.media.photoeditor.MediaExtras.TurbanViewModel;

/**
 * How a text layer is drawn: colour as ARGB, size as a fraction of the text layer's width, and
 * typeface as a font name of TurbanPhoto_FontProvider.
 */
public class TurbanPhoto_Font {
    private int color;
    /**
     * Multiplied by the entity's canvas width to get pixels: 0.1 on a 720 px wide canvas gives 72
     * px text.
     */
    private float size;
    private String typeface;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public String getTypeface() {
        return typeface;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }
}
