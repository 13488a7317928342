/*
 * Mutable pair of the text and its TurbanPhoto_Font, which a text entity reads each time it
 * updates.
 */
package com.Bridadex.media.photoeditor.MediaExtras.TurbanViewModel;

/**
 * The text of a text entity and the font it is drawn in. The text is null until the user types.
 */
public class TurbanPhoto_TextLayer {
    private String text;
    /**
     * TurbanPhoto_TextEntity.updateEntity reads this without a null check, so it must be set
     * before an entity is made from the layer.
     */
    private TurbanPhoto_Font font;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TurbanPhoto_Font getFont() {
        return font;
    }

    public void setFont(TurbanPhoto_Font font) {
        this.font = font;
    }
}
