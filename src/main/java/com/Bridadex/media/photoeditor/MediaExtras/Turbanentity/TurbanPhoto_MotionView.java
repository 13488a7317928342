/*
 * Keeps an ordered list of entities, later ones drawn over earlier ones, plus one selected entity
 * that drag and pinch act on. Every touch goes through a scale detector and a gesture detector.
 * Taps change the selection through selectEntity, which redraws and tells the callback, and double
 * taps report the entity under the finger. Entities are added centred and are never removed here.
 * Hit tests walk the list from the top down, so the entity drawn last wins.
 */
package com.Bridadex.media.photoeditor.MediaExtras.Turbanentity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws entities over the photo and lets the user select them with a tap, drag the selected one
 * with a finger and pinch-scale it with two. A touch that starts on no entity while none is
 * selected is left to the views beneath.
 */
public class TurbanPhoto_MotionView extends View {

    /**
     * Told of every selection change, null included, and of any double tap that lands on an
     * entity.
     */
    public interface MotionViewCallback {
        void onEntitySelected(@Nullable TurbanPhoto_MotionEntity entity);

        void onEntityDoubleTap(@NonNull TurbanPhoto_MotionEntity entity);
    }

    private final List<TurbanPhoto_MotionEntity> entities = new ArrayList<>();
    private final Paint selectedLayerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    @Nullable
    private TurbanPhoto_MotionEntity selectedEntity;
    @Nullable
    private MotionViewCallback motionViewCallback;

    public TurbanPhoto_MotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedLayerPaint.setStyle(Paint.Style.STROKE);
        // A 3 dp stroke, converted to pixels.
        selectedLayerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        selectedLayerPaint.setColor(Color.YELLOW);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on empty space selects null, which clears the selection and hides the
                // outline. This also fires on the first tap of a double tap, so a double tap
                // selects the entity before reporting it.
                selectEntity(findEntityAt(e.getX(), e.getY()));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Looks up the entity under the finger afresh instead of using the selection, so
                // only a double tap that lands on an entity is reported.
                TurbanPhoto_MotionEntity entity = findEntityAt(e.getX(), e.getY());
                if (entity != null && motionViewCallback != null) {
                    motionViewCallback.onEntityDoubleTap(entity);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only one-finger scrolls move the entity, so a pinch only scales. distanceX is
                // the old position minus the new one, which is why it is negated: a finger moving
                // 10 px right gives distanceX of −10 and moves the entity by +10.
                if (selectedEntity != null && e2.getPointerCount() == 1) {
                    selectedEntity.moveBy(-distanceX, -distanceY);
                    invalidate();
                }
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (selectedEntity != null) {
                    // getScaleFactor is the change since the previous scale event, such as 1.05,
                    // so multiplying each one in keeps the total scale equal to how far the
                    // fingers have spread since the pinch began.
                    selectedEntity.scaleBy(detector.getScaleFactor());
                    invalidate();
                }
                return true;
            }
        });
        // Turns off scaling by double-tap-and-drag, so that only a two-finger pinch changes an
        // entity's scale.
        scaleGestureDetector.setQuickScaleEnabled(false);
    }

    public void setMotionViewCallback(@Nullable MotionViewCallback callback) {
        motionViewCallback = callback;
    }

    @Nullable
    public TurbanPhoto_MotionEntity getSelectedEntity() {
        return selectedEntity;
    }

    /** Adds the entity at the centre of the view and selects it. */
    public void addEntityAndPosition(TurbanPhoto_MotionEntity entity) {
        // Uses the view's current size. Before layout, getWidth and getHeight are 0, so the entity
        // would sit at (0, 0).
        entity.moveCenterTo(new PointF(getWidth() / 2f, getHeight() / 2f));
        entities.add(entity);
        selectEntity(entity);
    }

    /** Clears the selection, so no outline is drawn; the callback hears of it as a tap on nothing. */
    public void unselectEntity() {
        selectEntity(null);
    }

    /**
     * Every change of selection runs through here, so the outline and the callback always match
     * selectedEntity.
     */
    private void selectEntity(@Nullable TurbanPhoto_MotionEntity entity) {
        selectedEntity = entity;
        invalidate();
        if (motionViewCallback != null) {
            motionViewCallback.onEntitySelected(entity);
        }
    }

    /** The topmost entity at the point, or null. */
    @Nullable
    private TurbanPhoto_MotionEntity findEntityAt(float x, float y) {
        // Walks from the end because later entities are drawn on top: of two overlapping entities,
        // the one added last is found.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (entities.get(i).pointInLayerRect(x, y)) {
                return entities.get(i);
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (TurbanPhoto_MotionEntity entity : entities) {
            // Compares by identity, so only the selected object gets the outline paint.
            entity.draw(canvas, entity == selectedEntity ? selectedLayerPaint : null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Declining the down lets the rest of that gesture go to the views beneath. Once an entity
        // is selected, every touch is taken, so the tap on empty space that clears the selection
        // still reaches this view.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && selectedEntity == null
                && findEntityAt(event.getX(), event.getY()) == null) {
            return false;
        }
        // Both detectors see every event, and true is returned whatever they handle, so the view
        // keeps the whole gesture.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
