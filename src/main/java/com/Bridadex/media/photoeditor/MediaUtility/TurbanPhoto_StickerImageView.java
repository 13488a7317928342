/*
 * Keeps the picture's place in a RectF in view coordinates, while the view itself always fills its
 * parent and never moves. onSizeChanged sets the starting rectangle once, onTouchEvent moves or
 * resizes it, and onDraw stretches the drawable into it and adds the frame and the handle. Two
 * flags govern the frame and the handle separately, and a touch that goes down on the picture or
 * the handle turns both back on.
 */
package com.Bridadex.media.photoeditor.MediaUtility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A sticker that fills its parent and draws its picture in a movable rectangle, starting in the
 * middle at a third of the parent's smaller side. Its controls are a frame round the picture and
 * a handle at the bottom right corner: dragging the picture moves it, dragging the handle resizes
 * it in proportion. A touch outside the picture and handle is left to the views beneath.
 */
public class TurbanPhoto_StickerImageView extends ImageView {
    /**
     * Empty until the first layout, and later size changes leave it alone, so the picture keeps
     * its place.
     */
    private final RectF stickerRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private boolean controlsVisible = true;
    /**
     * Separate from controlsVisible, and it also disables resizing, because onHandle checks it.
     */
    private boolean controlItemsHidden;
    /**
     * Decided on each down and kept for the whole gesture, so a drag that starts on the handle
     * keeps resizing even after the finger leaves the handle.
     */
    private boolean resizing;
    /**
     * The previous touch position, which turns each move into an offset.
     */
    private float lastX, lastY;

    public TurbanPhoto_StickerImageView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.CYAN);
        handlePaint.setColor(Color.MAGENTA);
    }

    /** Frame round the picture. */
    public void setControlsVisibility(boolean visible) {
        controlsVisible = visible;
        invalidate();
    }

    /** Corner handle. */
    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (stickerRect.isEmpty()) {
            // Example: a 900×600 parent gives a side of 200. A 400×200 drawable has aspect 2, so
            // the rectangle is 200×100; a 200×400 drawable gives 100×200. The picture's longer
            // side always equals side.
            float side = Math.min(w, h) / 3f;
            float aspect = getDrawable().getIntrinsicWidth() / (float) getDrawable().getIntrinsicHeight();
            float halfWidth = aspect >= 1 ? side / 2 : side * aspect / 2;
            float halfHeight = aspect >= 1 ? side / aspect / 2 : side / 2;
            stickerRect.set(w / 2f - halfWidth, h / 2f - halfHeight, w / 2f + halfWidth, h / 2f + halfHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Bounds are reset on every draw because the drawable is painted into the moving rectangle
        // rather than the view's own bounds. The coordinates are cut to whole pixels.
        drawable.setBounds((int) stickerRect.left, (int) stickerRect.top, (int) stickerRect.right, (int) stickerRect.bottom);
        drawable.draw(canvas);
        if (controlsVisible) {
            canvas.drawRect(stickerRect, framePaint);
        }
        if (!controlItemsHidden) {
            // The handle is centred on the corner, so half of it lies outside the picture.
            // onHandle tests against the same centre and radius.
            canvas.drawCircle(stickerRect.right, stickerRect.bottom, handleRadius, handlePaint);
        }
    }

    private boolean onHandle(float x, float y) {
        return !controlItemsHidden && Math.hypot(x - stickerRect.right, y - stickerRect.bottom) <= handleRadius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle is tested first, so a touch inside both the picture and the handle
                // circle resizes instead of moving.
                resizing = onHandle(x, y);
                if (!resizing && !stickerRect.contains(x, y)) {
                    // Returning false for the down passes the whole gesture to the views beneath.
                    return false;
                }
                setControlsVisibility(true);
                setControlItemsHidden(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    // The corner follows the finger's x; the height keeps the picture's proportions.
                    float width = Math.max(2 * handleRadius, x - stickerRect.left);
                    // The width never falls below two handle radii, so the divisor stays above
                    // zero. Example: with a 300×150 rectangle and the finger 400 px right of its
                    // left edge, the width becomes 400 and the height 200.
                    float height = width * stickerRect.height() / stickerRect.width();
                    stickerRect.right = stickerRect.left + width;
                    stickerRect.bottom = stickerRect.top + height;
                } else {
                    // Shifts by the finger's movement since the last event, so the picture keeps
                    // the same point under the finger.
                    stickerRect.offset(x - lastX, y - lastY);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Stored for every action, the down included, so the first move measures from the down
        // point.
        lastX = x;
        lastY = y;
        return true;
    }
}
