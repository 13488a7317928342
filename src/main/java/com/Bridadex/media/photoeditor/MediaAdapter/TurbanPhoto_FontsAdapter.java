/*
 * Fills each row of a list with one font name and draws that name in the typeface
 * TurbanPhoto_FontProvider loads for it, so each row previews its own font.
 */
package com.Bridadex.media.photoeditor.MediaAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.Bridadex.media.photoeditor.MediaExtras.TurbanUtils.TurbanPhoto_FontProvider;

import java.util.List;

/**
 * Rows of the font dialog: row i shows font name i in its own typeface.
 */
public class TurbanPhoto_FontsAdapter extends ArrayAdapter<String> {
    private final TurbanPhoto_FontProvider fontProvider;

    public TurbanPhoto_FontsAdapter(Context context, List<String> fontNames, TurbanPhoto_FontProvider fontProvider) {
        super(context, android.R.layout.simple_list_item_1, fontNames);
        this.fontProvider = fontProvider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses simple_list_item_1, whose root is a TextView, and sets
        // the name as its text. The typeface is set on every call because a recycled row still
        // carries the previous row's font.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTypeface(fontProvider.getTypeface(getItem(position)));
        return textView;
    }
}
