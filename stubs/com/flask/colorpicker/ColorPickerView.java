// Stand-in for the colour picker library's wheel (no registry serves it): a circle of colours,
// hue around it and saturation from the centre out, in `density` steps each way; a touch chooses
// the colour under the finger.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    /**
     * Only CIRCLE exists here; the library's WHEEL_TYPE also has FLOWER.
     */
    public enum WHEEL_TYPE { CIRCLE }

    /** Hue steps per saturation step. */
    private static final int HUE_STEPS_PER_RING = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int density = 8;
    private int selectedColor;
    private float markerX = -1, markerY = -1;

    /**
     * Only a Context constructor; the library's view also has the AttributeSet constructors used
     * when it is inflated from XML.
     */
    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private int cellColor(int ring, int sector) {
        float saturation = ring / (float) (density - 1);
        return Color.HSVToColor(new float[]{(sector + .5f) * 360f / (density * HUE_STEPS_PER_RING), saturation, 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        int sectors = density * HUE_STEPS_PER_RING;
        paint.setStyle(Paint.Style.FILL);
        for (int ring = density - 1; ring >= 0; ring--) {
            float r = radius() * (ring + 1) / density;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            for (int sector = 0; sector < sectors; sector++) {
                paint.setColor(cellColor(ring, sector));
                canvas.drawArc(oval, sector * 360f / sectors, 360f / sectors, true, paint);
            }
        }
        if (markerX >= 0) {
            paint.setColor(selectedColor);
            canvas.drawCircle(markerX, markerY, radius() / 10, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(markerX, markerY, radius() / 10, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        double distance = Math.hypot(dx, dy) / radius();
        if (distance < 1) {
            int ring = (int) (distance * density);
            double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
            int sectors = density * HUE_STEPS_PER_RING;
            selectedColor = cellColor(ring, (int) (angle * sectors / 360));
            markerX = event.getX();
            markerY = event.getY();
            invalidate();
        }
        return true;
    }
}
