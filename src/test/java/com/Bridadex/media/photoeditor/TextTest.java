/*
 * Exercises the editor's text entities through the activity's static motionView and
 * relativeLayout: adding one from the text row, editing its words in the dialog opened on add or
 * by double tap, selecting, dragging and two-finger scaling it, recolouring it and changing its
 * font. Touches go to relativeLayout, and the effect is read back from the entity on motionView,
 * either from its fields or from the pixels drawn.
 */
package com.Bridadex.media.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Bridadex.media.photoeditor.MediaExtras.Turbanentity.TurbanPhoto_MotionView;
import com.Bridadex.media.photoeditor.MediaExtras.Turbanentity.TurbanPhoto_TextEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class TextTest extends EditorTestBase {

    /**
     * Static, so it cannot use the editor field and finds the panel through getInstance().
     */
    private static int panelVisibility() {
        return MediaMaskPhotoEditActivity.getInstance().findViewById(R.id.main_motion_text_entity_edit_panel).getVisibility();
    }

    @Test
    public void textRowAddsASelectedTextAboveTheCentreAndOpensTheEditor() {
        TurbanPhoto_MotionView motionView = MediaMaskPhotoEditActivity.motionView;
        int photoHeight = MediaMaskPhotoEditActivity.relativeLayout.getHeight();
        editor.findViewById(R.id.txt_linearLayout).performClick();
        TurbanPhoto_TextEntity entity = (TurbanPhoto_TextEntity) motionView.getSelectedEntity();
        // A new entity sits at half the width and a quarter of the height, e.g. (540, 400) for a
        // 1080×1600 view.
        assertEquals(new PointF(motionView.getWidth() / 2f, motionView.getHeight() / 4f), entity.absoluteCenter());
        assertEquals(View.VISIBLE, panelVisibility());
        idle();
        // Opening the panel and the dialog must not change the photo layer's height.
        assertEquals(photoHeight, MediaMaskPhotoEditActivity.relativeLayout.getHeight());
        assertTrue(textEditor().getDialog().isShowing());
        assertEquals("", textField().getText().toString());

        textField().setText("Hello");
        assertEquals("Hello", entity.getLayer().getText());
        // The black ink drawn must be over 30 px wide and centred inside the entity's bounds, so
        // the typed text is painted where the entity is.
        Rect ink = bounds(draw(motionView), Color.BLACK);
        assertTrue(ink.width() > 30 && entity.getBounds().contains(ink.centerX(), ink.centerY()));
    }

    @Test
    public void doubleTapOpensTheEditorWithTheTextAndReplacesIt() {
        TurbanPhoto_TextEntity entity = addText("Hello");
        assertTrue(textEditor() == null || !textEditor().getDialog().isShowing());
        PointF center = entity.absoluteCenter();
        long now = SystemClock.uptimeMillis();
        View layer = MediaMaskPhotoEditActivity.relativeLayout;
        // Two 50 ms taps whose downs are 150 ms apart, inside the platform's 300 ms double-tap
        // timeout; each down starts its own gesture time.
        touch(layer, now, now, MotionEvent.ACTION_DOWN, center.x, center.y);
        touch(layer, now, now + 50, MotionEvent.ACTION_UP, center.x, center.y);
        touch(layer, now + 150, now + 150, MotionEvent.ACTION_DOWN, center.x, center.y);
        touch(layer, now + 150, now + 200, MotionEvent.ACTION_UP, center.x, center.y);

        assertEquals("Hello", textField().getText().toString());
        textField().setText("World");
        assertEquals("World", entity.getLayer().getText());
    }

    @Test
    public void tapSelectsDragMovesAndPinchScalesTheText() {
        TurbanPhoto_TextEntity entity = addText("Hello");
        View layer = MediaMaskPhotoEditActivity.relativeLayout;
        // A tap near the bottom-left corner, away from the entity, clears the selection and hides
        // the panel.
        assertTrue(tap(layer, 2, layer.getHeight() - 2));
        assertNull(MediaMaskPhotoEditActivity.motionView.getSelectedEntity());
        assertEquals(View.GONE, panelVisibility());
        PointF center = entity.absoluteCenter();
        assertTrue(tap(layer, center.x, center.y));
        assertEquals(entity, MediaMaskPhotoEditActivity.motionView.getSelectedEntity());
        assertEquals(View.VISIBLE, panelVisibility());

        drag(layer, center.x, center.y, 30, 40);
        assertEquals(new PointF(center.x + 30, center.y + 40), entity.absoluteCenter());

        RectF before = entity.getBounds();
        float y = layer.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both fingers stay on one line at half height: they start 220 px apart (70, 250), stay
        // 220 apart at (50, 270), then spread to 300 at (10, 310), so the width should grow by 300
        // / 220 ≈ 1.36.
        pinch(layer, now, now, MotionEvent.ACTION_DOWN, y, 70);
        // Pointer index 1, shifted by ACTION_POINTER_INDEX_SHIFT, marks the second finger as the
        // one going down or up.
        pinch(layer, now, now + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, 70, 250);
        pinch(layer, now, now + 20, MotionEvent.ACTION_MOVE, y, 50, 270);
        pinch(layer, now, now + 30, MotionEvent.ACTION_MOVE, y, 10, 310);
        pinch(layer, now, now + 40, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, 10, 310);
        pinch(layer, now, now + 50, MotionEvent.ACTION_UP, y, 10);
        assertEquals(before.width() * 300 / 220, entity.getBounds().width(), 1);
    }

    /** A touch event of one or two fingers on one line. */
    private static void pinch(View view, long downTime, long time, int action, float y, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // After the coordinates come meta state 0, button state 0, x and y precision 1, device 0,
        // edge flags 0, the touchscreen source and flags 0.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, xs.length, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void colourPickerOpensAtTheTextColourOkRecoloursAndCancelKeeps() {
        editor.findViewById(R.id.text_entity_color_change).performClick();
        // With no text entity the colour button opens no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        TurbanPhoto_TextEntity entity = addText("Hello");
        AlertDialog picker = openColourPicker();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // OK with no touch keeps the colour the picker opened with, the text's black.
        assertEquals(Color.BLACK, entity.getLayer().getFont().getColor());

        picker = openColourPicker();
        View wheel = shadowOf(picker).getView();
        // On the square wheel this point is just inside the rim, a fraction of a degree below the
        // axis: outer ring, saturation 1, first of 32 sectors, whose hue is 360 / 32 / 2 = 5.625°.
        tap(wheel, wheel.getWidth() - 2, wheel.getHeight() / 2f + 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        int red = Color.HSVToColor(new float[]{360f / 32 / 2, 1, 1});
        assertEquals(red, entity.getLayer().getFont().getColor());

        picker = openColourPicker();
        wheel = shadowOf(picker).getView();
        tap(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f);
        // The centre tap picks ring 0, but Cancel must leave the red in place.
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(red, entity.getLayer().getFont().getColor());
    }

    private AlertDialog openColourPicker() {
        editor.findViewById(R.id.text_entity_color_change).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        return picker;
    }

    @Test
    public void fontListShowsEachFontInItsFaceAndAPickSetsIt() {
        TurbanPhoto_TextEntity entity = addText("Hello");
        editor.findViewById(R.id.text_entity_font_change).performClick();
        idle();
        // The font list is a support-library dialog, so it comes from ShadowDialog rather than
        // ShadowAlertDialog.
        ListView fonts = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, fonts.getAdapter().getCount());
        TextView mono = (TextView) fonts.getAdapter().getView(1, null, fonts);
        assertEquals("Mono", mono.getText().toString());
        // Each row is drawn in its own font, so Mono's typeface differs from the first row's.
        assertNotEquals(((TextView) fonts.getAdapter().getView(0, null, fonts)).getTypeface(), mono.getTypeface());

        float serifWidth = entity.getBounds().width();
        // Picking row 1 stores the font name on the layer and re-measures the text, changing its
        // width by more than 1 px.
        fonts.performItemClick(mono, 1, 1);
        assertEquals("Mono", entity.getLayer().getFont().getTypeface());
        assertNotEquals(serifWidth, entity.getBounds().width(), 1);
    }
}
