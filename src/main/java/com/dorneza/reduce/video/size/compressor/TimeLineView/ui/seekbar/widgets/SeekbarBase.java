/*
 * Holds the value range that callers write directly, and maps values to x positions and back with
 * one thumb radius of padding at each end. Both subclasses clamp, draw and read touches through
 * these methods.
 */
package com.dorneza.reduce.video.size.compressor.TimeLineView.ui.seekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * What the trimmer's two bars share: the value range the callers set, their default height, and
 * the mapping between values and x positions (a thumb's radius is kept free at each end).
 */
public abstract class SeekbarBase extends View {
    public float minValue = 0f;
    public float maxValue = 100f;
    public float absoluteMaxValue = 100f;
    public float minStartValue = 0f;

    protected final float density;
    private final int defaultHeightDp;

    protected SeekbarBase(Context context, AttributeSet attrs, int defaultHeightDp) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        this.defaultHeightDp = defaultHeightDp;
        setClickable(true);
    }

    /** Keeps maxValue at or above minValue. */
    protected void applyRange() {
        if (maxValue < minValue) {
            maxValue = minValue;
        }
    }

    protected float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    protected float thumbRadius() {
        return 8 * density;
    }

    /**
     * Example: a width of 216 px at density 2 gives a pad of 16 and 184 usable px, so 50 on 0..100
     * lands at 108. An empty range maps every value to the left pad.
     */
    protected float valueToX(float value) {
        float pad = thumbRadius();
        float span = maxValue - minValue;
        float fraction = span <= 0 ? 0f : (value - minValue) / span;
        return pad + fraction * (getWidth() - 2 * pad);
    }

    protected float xToValue(float x) {
        float pad = thumbRadius();
        float usable = getWidth() - 2 * pad;
        float fraction = usable <= 0 ? 0f : (x - pad) / usable;
        // Clamping keeps the result inside minValue..maxValue even for touches past either end.
        fraction = Math.max(0f, Math.min(1f, fraction));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is taken from the spec as it is; height falls back to defaultHeightDp only when
        // the spec is unspecified.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (defaultHeightDp * density) : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
