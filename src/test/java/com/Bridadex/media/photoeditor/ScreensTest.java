/*
 * Checks the screens end to end through the shared editor fixture: the start screen's pick request
 * and hand-off, the save path from editor to save screen to file, the back button, and the
 * editor's interstitial ad field.
 */
package com.Bridadex.media.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

public class ScreensTest extends EditorTestBase {

    @Test
    public void startScreenHandsThePickedPhotoToTheEditorWhichShowsIt() throws Exception {
        MediaMaskStartActivity start = Robolectric.setupActivity(MediaMaskStartActivity.class);
        start.findViewById(R.id.start_pick_photo).performClick();
        // The pick is started for a result, so it is read from the for-result queue, whose entry
        // receiveResult then answers.
        ShadowActivity.IntentForResult pick = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // Answering with OK and a data URI makes onActivityResult start the editor. photoUri
        // rewrites the same cache file and returns an equal URI, so the comparison below holds.
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photoUri()));
        Intent edit = shadowOf(start).getNextStartedActivity();
        assertEquals(photoUri().toString(), edit.getStringExtra("imageUri"));
        // Opening the editor with the intent that was sent and finding a 200×150 bitmap shows the
        // URI reached it unchanged.
        MediaMaskPhotoEditActivity opened = Robolectric.buildActivity(MediaMaskPhotoEditActivity.class, edit).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) opened.findViewById(R.id.select_crop_image)).getDrawable();
        assertEquals(200, shown.getBitmap().getWidth());
        assertEquals(150, shown.getBitmap().getHeight());
    }

    @Test
    public void cancelledPickStartsNothing() {
        MediaMaskStartActivity start = Robolectric.setupActivity(MediaMaskStartActivity.class);
        start.findViewById(R.id.start_pick_photo).performClick();
        Intent pick = shadowOf(start).getNextStartedActivity();
        // A cancelled result with null data must start nothing, so the next started activity has
        // to be null.
        shadowOf(start).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void saveStoresThePictureWithoutStickerControlsAndTheSaveScreenWritesIt() {
        // Adds a sticker from the first item of the category1 grid and then a text, so both kinds
        // of controls could turn up in the saved picture.
        editor.findViewById(R.id.category1).performClick();
        idle();
        tapGridItem((RecyclerView) editor.findViewById(R.id.category1_recycler), 0);
        idle();
        addText("Hello");
        // Opens category5's grid just before saving; the assertion below checks that saving hides
        // it.
        editor.findViewById(R.id.category5).performClick();
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.category5_recycler).getVisibility());

        // The editor, not the test, launches the save screen, so its intent is taken from the
        // editor's started-activity queue and then run, which writes the file.
        Intent saveIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals(MediaMaskImageSaveActivity.class.getName(), saveIntent.getComponent().getClassName());
        MediaMaskImageSaveActivity save = Robolectric.buildActivity(MediaMaskImageSaveActivity.class, saveIntent).setup().get();
        assertTrue(((ImageView) save.findViewById(R.id.saved_image)).getDrawable() instanceof BitmapDrawable);

        File[] files = save.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one .jpg file shows that the save screen wrote a single new file.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        // The saved picture has relativeLayout's size, so it is a capture of that layout.
        assertEquals(MediaMaskPhotoEditActivity.relativeLayout.getWidth(), saved.getWidth());
        assertEquals(MediaMaskPhotoEditActivity.relativeLayout.getHeight(), saved.getHeight());
        // The saved picture must hold over 100 px of the photo's colour, and more than 20 px of
        // the colour HSV (0, .85, .95) in width.
        assertTrue(bounds(saved, PHOTO_COLOR).width() > 100);
        assertTrue(bounds(saved, Color.HSVToColor(new float[]{0, .85f, .95f})).width() > 20);
        // None of the control colours may appear: the sticker's cyan frame and magenta handle, and
        // the yellow outline of the selected entity.
        assertTrue(bounds(saved, Color.CYAN).isEmpty());
        assertTrue(bounds(saved, Color.MAGENTA).isEmpty());
        assertTrue(bounds(saved, Color.YELLOW).isEmpty());
    }

    @Test
    public void backOpensTheStartScreen() {
        editor.findViewById(R.id.main_back).performClick();
        assertEquals(MediaMaskStartActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsAreRequestedThroughTheStandIn() {
        // Only checks that, once the editor is set up, its mInterstitialAd reports isLoaded as
        // true.
        assertTrue(editor.mInterstitialAd.isLoaded());
    }
}
