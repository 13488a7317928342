/*
 * Asks the system for any image through ACTION_GET_CONTENT. When a picture comes back, it starts
 * MediaMaskPhotoEditActivity with the picked content's URI as the string extra "imageUri".
 */
package com.Bridadex.media.photoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher: picks a photo from the system picker and opens the editor on it.
 */
public class MediaMaskStartActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to tell this pick from other results.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_activity_start);
        findViewById(R.id.start_pick_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns RESULT_CANCELED and starts nothing, so data.getData() is only
        // read on an OK result.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, MediaMaskPhotoEditActivity.class);
            intent.putExtra("imageUri", data.getData().toString());
            startActivity(intent);
        }
    }
}
