/*
 * Shows an edit box filled with the text passed to getInstance and sends every change to the
 * hosting activity as it happens, so the host sees each keystroke. There is no cancel: Done only
 * dismisses, because each change has already been sent.
 */
package com.Bridadex.media.photoeditor;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Edits the text of a text entity: what the user types goes straight to the activity's
 * textChanged, and Done closes the dialog.
 */
public class MediaMaskTextEditorDialogFragment extends DialogFragment {
    private static final String ARG_TEXT = "editor_text_arg";

    public interface OnTextLayerCallback {
        void textChanged(@NonNull String text);
    }

    /**
     * Passing the text through arguments rather than a field lets the text be restored when the
     * system recreates the fragment, which it does through the no-argument constructor.
     */
    public static MediaMaskTextEditorDialogFragment getInstance(String text) {
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        MediaMaskTextEditorDialogFragment fragment = new MediaMaskTextEditorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.media_dialog_text_editor, container, false);
        EditText editText = (EditText) view.findViewById(R.id.text_editor_edit);
        // Set before the watcher is added, so filling in the box does not call textChanged.
        editText.setText(getArguments().getString(ARG_TEXT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The cast requires the host activity to implement OnTextLayerCallback; any other host
            // fails with ClassCastException on the first edit.
            @Override
            public void afterTextChanged(Editable s) {
                ((OnTextLayerCallback) getActivity()).textChanged(s.toString());
            }
        });
        view.findViewById(R.id.text_editor_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
