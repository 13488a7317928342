/*
 * Reads a Base64 string of JPEG bytes from shared preferences and decodes it once. The same bytes
 * are used both to show the picture and to write the file, so the file holds exactly what was
 * stored, without re-encoding.
 */
package com.Bridadex.media.photoeditor;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the picture the editor stored under "picture" in the preferences "Hello" and writes it
 * as a new .jpg file in the app's pictures folder.
 */
public class MediaMaskImageSaveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_activity_image_save);
        String picture = getSharedPreferences("Hello", MODE_PRIVATE).getString("picture", "");
        byte[] jpeg = Base64.decode(picture, Base64.DEFAULT);
        ((ImageView) findViewById(R.id.saved_image)).setImageBitmap(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));

        // The millisecond timestamp in the name makes each save a new file. getExternalFilesDir is
        // the app's own storage area.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream even when the write fails. Either way the outcome
        // is shown in a long toast: the file path on success, the exception message on failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            Toast.makeText(this, getString(R.string.saved_to, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.save_failed, e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }
}
