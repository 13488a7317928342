/*
 * Checks, on the editor set up by EditorTestBase, that the sticker category buttons toggle their
 * thumbnail grids, that a picked thumbnail becomes an ImageView in the sticker frame or the mask
 * overlay's background, and that touches on the photo layer move and resize stickers. Stickers are
 * located by drawing the frame and taking the bounding box of a colour each one is known to paint.
 * click leaves the main looper idle, so every assertion sees finished work.
 */
package com.Bridadex.media.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;

public class StickerTest extends EditorTestBase {
    /**
     * BUTTONS[i] opens GRIDS[i], and that grid's last thumbnail should give LAST_STICKERS[i];
     * GRIDS ends with effects_recycler, which no button here opens, so the first test also checks
     * that it stays GONE.
     */
    private static final int[] BUTTONS = {R.id.category1, R.id.category3, R.id.category4, R.id.category5, R.id.category6};
    private static final int[] GRIDS = {R.id.category1_recycler, R.id.category3_recycler, R.id.category4_recycler,
            R.id.category5_recycler, R.id.category6_recycler, R.id.effects_recycler};
    private static final int[] LAST_STICKERS = {R.drawable.m37, R.drawable.glass_13, R.drawable.mus_14, R.drawable.a12, R.drawable.e12};
    /**
     * Colours painted by the first category1 sticker and by position 4 of category4_recycler;
     * MUS5_GREEN's hue is 360 × 4 / 14 ≈ 102.9°.
     */
    private static final int M1_RED = Color.HSVToColor(new float[]{0, .85f, .95f});
    private static final int MUS5_GREEN = Color.HSVToColor(new float[]{360f * 4 / 14, .85f, .95f});

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private RecyclerView grid(int id) {
        return (RecyclerView) editor.findViewById(id);
    }

    private void addSticker(int button, int grid, int position) {
        click(button);
        tapGridItem(grid(grid), position);
    }

    @Test
    public void categoryButtonsToggleTheirGridAndAThumbnailBecomesASticker() {
        FrameLayout stickers = (FrameLayout) editor.findViewById(R.id.sticker_framelayout);
        for (int i = 0; i < BUTTONS.length; i++) {
            click(BUTTONS[i]);
            for (int j = 0; j < GRIDS.length; j++) {
                assertEquals(j == i ? View.VISIBLE : View.GONE, grid(GRIDS[j]).getVisibility());
            }
            click(BUTTONS[i]);
            assertEquals(View.GONE, grid(GRIDS[i]).getVisibility());

            click(BUTTONS[i]);
            // Reopens the grid and picks its last thumbnail; the pick leaves the grid INVISIBLE,
            // unlike a second button click, which leaves it GONE.
            tapGridItem(grid(GRIDS[i]), grid(GRIDS[i]).getAdapter().getItemCount() - 1);
            assertEquals(View.INVISIBLE, grid(GRIDS[i]).getVisibility());
            ImageView sticker = (ImageView) stickers.getChildAt(stickers.getChildCount() - 1);
            assertEquals(LAST_STICKERS[i], shadowOf(sticker.getDrawable()).getCreatedFromResId());
        }
        // One child is in the frame before the loop and each of the five categories adds one, so
        // 6.
        assertEquals(1 + BUTTONS.length, stickers.getChildCount());
    }

    @Test
    public void maskThumbnailBecomesTheOverlay() {
        click(R.id.effects);
        // The mask grid has 17 items; position 7 sets mask8 and the last, 16, sets b9, both as the
        // overlay's background rather than its image.
        assertEquals(17, grid(R.id.effects_recycler).getAdapter().getItemCount());
        tapGridItem(grid(R.id.effects_recycler), 7);
        ImageView overlay = (ImageView) editor.findViewById(R.id.effect_imagview);
        assertEquals(R.drawable.mask8, shadowOf(overlay.getBackground()).getCreatedFromResId());
        tapGridItem(grid(R.id.effects_recycler), 16);
        assertEquals(R.drawable.b9, shadowOf(overlay.getBackground()).getCreatedFromResId());
    }

    @Test
    public void stickerTabHidesTheTextPanelAndShowsTheStrip() {
        click(R.id.txt_linearLayout);
        View panel = editor.findViewById(R.id.main_motion_text_entity_edit_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(R.id.txt_sticker);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.hv_all_sticker).getVisibility());
    }

    @Test
    public void dragMovesTheStickerUnderTheFingerAndTheHandleResizesIt() {
        addSticker(R.id.category1, R.id.category1_recycler, 0);
        View frame = editor.findViewById(R.id.sticker_framelayout);
        Rect red = bounds(draw(frame), M1_RED);
        // Magenta marks the selected sticker's resize handle: dragging its centre 30 px right must
        // widen the red sticker by more than 20 px and keep it square to within 1 px.
        Rect handle = bounds(draw(frame), Color.MAGENTA);
        drag(MediaMaskPhotoEditActivity.relativeLayout, handle.centerX(), handle.centerY(), 30, 0);
        Rect resized = bounds(draw(frame), M1_RED);
        assertTrue(resized.width() > red.width() + 20);
        assertEquals(resized.width(), resized.height(), 1);

        click(R.id.category4);
        // Opening another category leaves no cyan or magenta pixels, so the red sticker's
        // selection markings are gone before the green one is added.
        assertTrue(bounds(draw(frame), Color.CYAN).isEmpty());
        assertTrue(bounds(draw(frame), Color.MAGENTA).isEmpty());
        tapGridItem(grid(R.id.category4_recycler), 4);
        Rect green = bounds(draw(frame), MUS5_GREEN);

        // The top sticker takes the drag; then the one beneath gets the touch where it was.
        drag(MediaMaskPhotoEditActivity.relativeLayout, green.centerX(), green.centerY(), 120, 10);
        // Positions are compared to within 2 px to allow for rounding in the drawn bounds.
        assertEquals(green.left + 120, bounds(draw(frame), MUS5_GREEN).left, 2);
        assertEquals(resized.left, bounds(draw(frame), M1_RED).left, 2);
        drag(MediaMaskPhotoEditActivity.relativeLayout, green.centerX(), green.centerY(), -60, 20);
        Rect movedRed = bounds(draw(frame), M1_RED);
        assertEquals(resized.left - 60, movedRed.left, 2);
        assertEquals(resized.top + 20, movedRed.top, 2);
    }
}
