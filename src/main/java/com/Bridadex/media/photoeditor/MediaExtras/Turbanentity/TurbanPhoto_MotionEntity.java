/*
 * Keeps a centre point and a scale for a drawable item and turns them into one bounding rectangle,
 * which serves for hit tests, for the outline and for placing the content. Subclasses give the
 * unscaled size and draw at the origin. draw shifts and scales the canvas so that content lands
 * inside getBounds, then restores the canvas before outlining.
 */
package com.Bridadex.media.photoeditor.MediaExtras.Turbanentity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.Nullable;

/**
 * An item drawn on TurbanPhoto_MotionView: content of a given size, placed by its centre in the
 * view's pixels and scaled about that centre.
 */
public abstract class TurbanPhoto_MotionEntity {
    private final PointF center = new PointF();
    private float scale = 1f;

    /** Width of the content at scale 1, in pixels. */
    protected abstract float getWidth();

    /** Height of the content at scale 1, in pixels. */
    protected abstract float getHeight();

    /** Draws the content with its top left corner at (0, 0), at scale 1. */
    protected abstract void drawContent(Canvas canvas);

    public PointF absoluteCenter() {
        // Returns a copy, so callers cannot move the entity through it.
        return new PointF(center.x, center.y);
    }

    public void moveCenterTo(PointF moveToCenter) {
        center.set(moveToCenter);
    }

    public void moveBy(float dx, float dy) {
        center.offset(dx, dy);
    }

    public void scaleBy(float factor) {
        // Multiplies, so successive pinch factors compound: 1.5 then 2 gives a scale of 3. Nothing
        // here bounds the result.
        scale *= factor;
    }

    /** Where the entity lies in the view. */
    public RectF getBounds() {
        float halfWidth = getWidth() * scale / 2, halfHeight = getHeight() * scale / 2;
        // Example: a 100×40 entity at scale 2 centred on (300, 200) spans (200, 160) to (400,
        // 240).
        return new RectF(center.x - halfWidth, center.y - halfHeight, center.x + halfWidth, center.y + halfHeight);
    }

    public boolean pointInLayerRect(float x, float y) {
        return getBounds().contains(x, y);
    }

    /** Draws the entity, outlined with the given paint when that is not null. */
    public void draw(Canvas canvas, @Nullable Paint outlinePaint) {
        RectF bounds = getBounds();
        canvas.save();
        // Translating before scaling makes the scale act about the top left corner of the bounds,
        // so content drawn at (width, height) ends at the bottom right of the bounds.
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(scale, scale);
        drawContent(canvas);
        canvas.restore();
        // The outline is drawn after restore, so its stroke width is not multiplied by the
        // entity's scale.
        if (outlinePaint != null) {
            canvas.drawRect(bounds, outlinePaint);
        }
    }
}
