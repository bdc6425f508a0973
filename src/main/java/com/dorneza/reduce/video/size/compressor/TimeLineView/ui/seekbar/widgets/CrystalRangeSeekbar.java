/*
 * Draws the chosen range as an outlined box between two bar-shaped handles over a thin track, and
 * lets a touch drag whichever handle is nearer. Touches turn x into a value through SeekbarBase's
 * mapping, then keepGap() reconciles the two values with gap and fixGap. The change listener hears
 * every move and the release; the final-value listener hears only the release.
 */
package com.dorneza.reduce.video.size.compressor.TimeLineView.ui.seekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import seekbarlisteners.RangeChangeListener;
import seekbarlisteners.RangeFinalValueListener;

/**
 * A bar with two thumbs that the user drags to pick a range between minValue and maxValue.
 * Callers set the public values, then call apply(); the thumbs start at minStartValue and
 * maxStartValue. gap is the least distance kept between the thumbs; fixGap, when above 0, keeps
 * them exactly that far apart. Values are reported as Long (whole units, rounded).
 */
public class CrystalRangeSeekbar extends SeekbarBase {
    public float maxStartValue = 100f;
    public float absoluteMaxStartValue = 100f;
    public float gap = 0f;
    /**
     * Any value at or below 0 turns the fixed gap off.
     */
    public float fixGap = -1f;

    /**
     * Selected values are in value units, not pixels; the getters round them.
     */
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    /** 0 none, 1 the start thumb, 2 the end thumb. */
    private int pressedThumb = 0;
    /**
     * The distance from the touch to the grabbed handle's centre at ACTION_DOWN, subtracted on
     * each move so the handle does not jump to the finger. For example, a press at x 105 on a
     * handle at 100 gives 5, and a move to 125 puts the handle at 120.
     */
    private float dragOffset;

    private RangeChangeListener changeListener;
    private RangeFinalValueListener finalValueListener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        // 40 dp is the height used when the parent leaves height unspecified.
        super(context, attrs, 40);
        trackPaint.setColor(Color.argb(90, 255, 255, 255));
        rangePaint.setColor(Color.rgb(0xFF, 0x6F, 0x00));
        rangePaint.setStyle(Paint.Style.STROKE);
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.rgb(0xFF, 0x6F, 0x00));
    }

    /** Takes the public values: range, start positions, gap and fixed gap. */
    public void apply() {
        // Order matters: the range is fixed first so the start values are clamped to it, then the
        // gap is applied as if the end thumb had moved.
        applyRange();
        selectedMin = clamp(minStartValue);
        selectedMax = clamp(maxStartValue);
        if (selectedMax < selectedMin) {
            selectedMax = selectedMin;
        }
        keepGap(true);
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(RangeChangeListener listener) {
        changeListener = listener;
        // The new listener hears the current range at once.
        if (listener != null) {
            listener.onRangeValues(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    public void setOnRangeSeekbarFinalValueListener(RangeFinalValueListener listener) {
        finalValueListener = listener;
    }

    public Number getSelectedMinValue() {
        // Math.round rounds halves up, so 49.5 reports 50.
        return Long.valueOf(Math.round(selectedMin));
    }

    public Number getSelectedMaxValue() {
        return Long.valueOf(Math.round(selectedMax));
    }

    /** Moves the other thumb (or, at an end of the bar, the moved one) so the gap rules hold. */
    private void keepGap(boolean movedMax) {
        // The gap is capped at the range width so both thumbs always fit, and a negative gap
        // counts as 0. Example on 0..100 with gap 10: moving the start to 95 while the end is at
        // 97 sets the end to 100 and pushes the start back to 90.
        float distance = Math.min(fixGap > 0 ? fixGap : Math.max(gap, 0f), maxValue - minValue);
        if (fixGap > 0 || selectedMax - selectedMin < distance) {
            if (movedMax) {
                selectedMin = Math.max(minValue, selectedMax - distance);
                selectedMax = selectedMin + distance;
            } else {
                selectedMax = Math.min(maxValue, selectedMin + distance);
                selectedMin = selectedMax - distance;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = thumbRadius();
        // Inset by half the stroke width so the outline's top and bottom lines are not cut off at
        // the view's edges.
        float top = rangePaint.getStrokeWidth() / 2;
        float bottom = getHeight() - top;
        float startX = valueToX(selectedMin);
        float endX = valueToX(selectedMax);
        // Dim bar, the chosen range framed, and a handle at each end of it.
        canvas.drawRect(radius, getHeight() / 2f - density, getWidth() - radius, getHeight() / 2f + density, trackPaint);
        canvas.drawRect(startX, top, endX, bottom, rangePaint);
        canvas.drawRect(startX - radius / 2, 0, startX + radius / 2, getHeight(), thumbPaint);
        canvas.drawRect(endX - radius / 2, 0, endX + radius / 2, getHeight(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float startX = valueToX(selectedMin);
                float endX = valueToX(selectedMax);
                // The nearer thumb is taken; on a tie, the end thumb when pressing right of it.
                pressedThumb = Math.abs(x - startX) < Math.abs(x - endX) || (startX == endX && x < startX) ? 1 : 2;
                dragOffset = x - (pressedThumb == 1 ? startX : endX);
                setPressed(true);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // A move with no press on this view is refused.
                if (pressedThumb == 0) {
                    return false;
                }
                moveThumb(x - dragOffset);
                if (changeListener != null) {
                    changeListener.onRangeValues(getSelectedMinValue(), getSelectedMaxValue());
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (pressedThumb == 0) {
                    return false;
                }
                moveThumb(x - dragOffset);
                pressedThumb = 0;
                setPressed(false);
                if (changeListener != null) {
                    changeListener.onRangeValues(getSelectedMinValue(), getSelectedMaxValue());
                }
                if (finalValueListener != null) {
                    // Reported after the change listener, with the same rounded values.
                    finalValueListener.onRangeValues(getSelectedMinValue(), getSelectedMaxValue());
                }
                performClick();
                return true;
            }
            // A cancelled drag keeps the values from the last move and reports nothing.
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = 0;
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (pressedThumb == 1) {
            // Without a fixed gap, the start thumb cannot pass the end thumb. With one, it moves
            // freely and keepGap drags the end thumb along at the fixed distance, or pushes the
            // start back at the bar's end.
            selectedMin = fixGap > 0 ? value : Math.min(value, selectedMax);
            keepGap(false);
        } else {
            selectedMax = fixGap > 0 ? value : Math.max(value, selectedMin);
            keepGap(true);
        }
        invalidate();
    }
}
