/*
 * Gives the Robolectric tests a running MediaMaskPhotoEditActivity on a generated 200×150 photo,
 * started with the same "imageUri" extra the start screen sends, plus helpers that drive it as a
 * user would. The touch helpers build MotionEvents, dispatch them through the view tree and then
 * run the main looper, so posted work settles before assertions. The drawing helpers render a view
 * to a bitmap and find pixels of a given colour, which lets tests check what actually appears in
 * the picture.
 */
package com.Bridadex.media.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.Bridadex.media.photoeditor.MediaExtras.Turbanentity.TurbanPhoto_TextEntity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Starts the editor on a photo as the start screen does, and touches views as a finger does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class EditorTestBase {
    /**
     * A single solid colour, so the photo's pixels can be found again in rendered output. The
     * colour tolerance in bounds absorbs JPEG loss.
     */
    static final int PHOTO_COLOR = Color.rgb(40, 90, 160);
    MediaMaskPhotoEditActivity editor;

    @Before
    public void startEditor() throws IOException {
        // setup takes the activity through create, start and resume, and idle then runs whatever
        // it posted to the main looper.
        editor = Robolectric.buildActivity(MediaMaskPhotoEditActivity.class,
                new Intent().putExtra("imageUri", photoUri().toString())).setup().get();
        idle();
    }

    static Uri photoUri() throws IOException {
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO_COLOR);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    MediaMaskTextEditorDialogFragment textEditor() {
        idle();
        // Looks the dialog up with its class name as the tag, so this only finds a dialog the
        // editor shows under that tag. The idle before it lets a pending fragment transaction
        // commit.
        return (MediaMaskTextEditorDialogFragment) editor.getFragmentManager()
                .findFragmentByTag(MediaMaskTextEditorDialogFragment.class.getName());
    }

    EditText textField() {
        return (EditText) textEditor().getDialog().findViewById(R.id.text_editor_edit);
    }

    /**
     * Clicks the text button to open the editor dialog and types through the field so the
     * fragment's watcher fires. It then presses Done and returns the entity the motion view has
     * selected, which the tests take to be the new text.
     */
    TurbanPhoto_TextEntity addText(String text) {
        editor.findViewById(R.id.txt_linearLayout).performClick();
        textField().setText(text);
        textEditor().getDialog().findViewById(R.id.text_editor_done).performClick();
        idle();
        return (TurbanPhoto_TextEntity) MediaMaskPhotoEditActivity.motionView.getSelectedEntity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean touch(View view, long downTime, long time, int action, float x, float y) {
        // The meta state is 0, and giving every event the same downTime marks them as one gesture.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    /** Down and up at one point; the touch of the down is what this returns. */
    static boolean tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        boolean handled = touch(view, now, now, MotionEvent.ACTION_DOWN, x, y);
        // The up comes 50 ms after the down, well inside the tap timeout, so gesture detectors
        // read the pair as a tap.
        touch(view, now, now + 50, MotionEvent.ACTION_UP, x, y);
        idle();
        return handled;
    }

    static void drag(View view, float x, float y, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        touch(view, now, now, MotionEvent.ACTION_DOWN, x, y);
        // Moving in two steps gives a first move that starts the drag and a second that continues
        // it, ending exactly at (x + dx, y + dy).
        touch(view, now, now + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(view, now, now + 40, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, now, now + 60, MotionEvent.ACTION_UP, x + dx, y + dy);
        idle();
    }

    static void tapGridItem(RecyclerView grid, int position) {
        // Scrolling and idling first make sure the item is laid out, because findViewByPosition
        // returns null for an item that is not. The tap goes to the grid at the item's centre, in
        // the grid's coordinates.
        grid.scrollToPosition(position);
        idle();
        View item = grid.getLayoutManager().findViewByPosition(position);
        tap(grid, item.getX() + item.getWidth() / 2f, item.getY() + item.getHeight() / 2f);
    }

    static Bitmap draw(View view) {
        // Renders at the view's laid-out size, so the view must already be laid out: a zero width
        // or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The smallest rectangle holding every opaque pixel near the colour, or an empty one. */
    static Rect bounds(Bitmap bitmap, int color) {
        Rect found = new Rect();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                // A pixel matches when its alpha is over 128 and its channel differences add up to
                // less than 40. For example, (45, 95, 170) against (40, 90, 160) differs by 20 and
                // counts.
                if (Color.alpha(pixel) > 128 && Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                        + Math.abs(Color.blue(pixel) - Color.blue(color)) < 40) {
                    // union with a 1×1 rectangle grows the box, and while found is still empty it
                    // is replaced by the first matching pixel's rectangle.
                    found.union(new Rect(x, y, x + 1, y + 1));
                }
            }
        }
        return found;
    }
}
