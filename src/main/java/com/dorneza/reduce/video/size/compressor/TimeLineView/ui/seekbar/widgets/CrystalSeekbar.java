/*
 * Draws a grey track, a coloured fill from the left up to the thumb and a round thumb, and moves
 * the thumb straight to where the finger is. Only the release is reported, through the final-value
 * listener, and the release also writes the value back into minStartValue.
 */
package com.dorneza.reduce.video.size.compressor.TimeLineView.ui.seekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import seekbarlisteners.SeekbarFinalValueListener;

/**
 * A bar with one thumb between minValue and maxValue that the user drags. Callers set the public
 * values, then call apply(); the thumb is placed at minStartValue. The value is reported as a
 * Long (whole units, rounded) when the user lets go.
 */
public class CrystalSeekbar extends SeekbarBase {
    /**
     * Value units; the getter rounds the value.
     */
    private float selected = 0f;
    private boolean dragging;
    private SeekbarFinalValueListener finalValueListener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        // 32 dp is the height used when the parent leaves height unspecified.
        super(context, attrs, 32);
        trackPaint.setColor(Color.rgb(0xB0, 0xB0, 0xB0));
        progressPaint.setColor(Color.rgb(0x39, 0x49, 0xAB));
        thumbPaint.setColor(Color.rgb(0x39, 0x49, 0xAB));
    }

    /** Takes the public values: the range and the thumb's position. */
    public void apply() {
        applyRange();
        // A start value outside the range is pulled to its nearer end.
        selected = clamp(minStartValue);
        invalidate();
    }

    public void setOnSeekbarFinalValueListener(SeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    public Number getSelectedMinValue() {
        return Long.valueOf(Math.round(selected));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = thumbRadius();
        float centerY = getHeight() / 2f;
        float x = valueToX(selected);
        canvas.drawRect(radius, centerY - 2 * density, getWidth() - radius, centerY + 2 * density, trackPaint);
        canvas.drawRect(radius, centerY - 2 * density, x, centerY + 2 * density, progressPaint);
        canvas.drawCircle(x, centerY, radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                setPressed(true);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Unlike the range bar, a press moves the thumb to the finger at once, with no
                // drag offset.
                selected = xToValue(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                selected = xToValue(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                setPressed(false);
                selected = xToValue(event.getX());
                // Written back so a later apply() puts the thumb where the user left it rather
                // than at the old start.
                minStartValue = selected;
                invalidate();
                if (finalValueListener != null) {
                    finalValueListener.onSeekbarFinalValue(getSelectedMinValue());
                }
                performClick();
                return true;
            // A cancelled drag leaves the thumb where the last move put it; nothing is reported
            // and minStartValue is unchanged.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
