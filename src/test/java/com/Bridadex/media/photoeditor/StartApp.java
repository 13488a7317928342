/*
 * Walks the app from its launcher screen into the editor under Robolectric, saving a PNG of each
 * screen. Robolectric records the activities an activity starts without running them, so each hop
 * is done by hand: the launch intent names the first activity, the picker intent that activity
 * starts gets a faked result, and the intent it starts next is used to build the editor.
 */
package com.Bridadex.media.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app on a photo, with Robolectric as the Android host (not a test; `mvn -B test` does
 * not run it): mvn -B test -Dtest=StartApp -Dphoto=path/to.jpg
 * It launches the manifest's launcher, answers its picker with the photo, starts the editor with
 * the intent the start screen sent, and writes target/start-screen.png and target/editor-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and the
        // next statement then throws NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        screenshot(start, "target/start-screen.png");

        start.findViewById(R.id.start_pick_photo).performClick();
        // getNextStartedActivity takes the oldest recorded intent not yet taken, or null if there
        // is none, so the pick button must be the first thing here to start an activity.
        Intent pick = shadowOf(start).getNextStartedActivity();
        // Without -Dphoto the property is null and new File throws NullPointerException.
        Uri photo = Uri.fromFile(new File(System.getProperty("photo")).getAbsoluteFile());
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent edit = shadowOf(start).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(MediaMaskPhotoEditActivity.class, edit).setup().get();
        // Runs work posted to the main looper during setup so the screenshot shows its result.
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(editor, "target/editor-screen.png");
    }

    private static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already have a laid-out size; createBitmap throws
        // IllegalArgumentException for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: wrote " + new File(path).getAbsolutePath());
    }
}
