/*
 * Maps font names to typefaces read from assets and caches each one after its first load, so later
 * lookups get the same Typeface object. getFontNames and getDefaultFontName give the names a text
 * layer's font may take, and the first name is the default.
 */
package com.Bridadex.media.photoeditor.MediaExtras.TurbanUtils;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fonts of the text layer: each name is a .ttf file of that name in assets/fonts, loaded once.
 */
public class TurbanPhoto_FontProvider {
    private static final String[] FONT_NAMES = {"Serif", "Mono", "Light"};
    private final Map<String, Typeface> typefaces = new HashMap<>();
    private final Resources resources;

    public TurbanPhoto_FontProvider(Resources resources) {
        this.resources = resources;
    }

    public Typeface getTypeface(String typefaceName) {
        Typeface typeface = typefaces.get(typefaceName);
        if (typeface == null) {
            // The asset path is built from the name, so "Mono" reads fonts/Mono.ttf. Any name
            // passed in is turned into a path this way, whether or not it is in FONT_NAMES.
            typeface = Typeface.createFromAsset(resources.getAssets(), "fonts/" + typefaceName + ".ttf");
            typefaces.put(typefaceName, typeface);
        }
        return typeface;
    }

    public List<String> getFontNames() {
        // Arrays.asList gives a fixed-size view over the static array, so callers cannot add or
        // remove names.
        return Arrays.asList(FONT_NAMES);
    }

    public String getDefaultFontName() {
        return FONT_NAMES[0];
    }
}
