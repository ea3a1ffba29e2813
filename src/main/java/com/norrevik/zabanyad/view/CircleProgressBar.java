/*
 * Draws a square ring indicator. onMeasure picks one side length. onDraw insets an oval by half
 * the stroke and draws the grey ring under the green arc. setProgress clamps the value and asks
 * for a redraw. Each constructor calls init, which gives both paints the same density-scaled
 * stroke width.
 */
package com.norrevik.zabanyad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norrevik.zabanyad.R;

/**
 * Round progress bar: a grey ring with an arc drawn clockwise from the top over progress / 100 of
 * the circle. The speaking result screen shows the general score (0 to 100) on it.
 */
public class CircleProgressBar extends View {
    private int progress = 0;
    private static final int MAX = 100;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    public CircleProgressBar(Context context) {
        super(context);
        init(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // This is 8dp in pixels, so density 2.0 gives a 16px stroke. Both paints use it, so the
        // arc lies exactly on the grey ring.
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps reach half a stroke past each end of the arc, so even a progress of 1 shows
        // as a visible dot.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.app_light_green_color));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets 120dp; the view is always square, sized by its smaller side.
        int defaultSize = (int) (120 * getResources().getDisplayMetrics().density);
        // Say the width is exactly 200px and the height is wrap_content at density 2, which
        // resolves to 240px: the min gives a 200px square.
        int size = Math.min(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so half of it lies outside the oval; without this inset
        // the ring's outer edge would be clipped at the padding.
        float inset = backgroundPaint.getStrokeWidth() / 2;
        rectF.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(rectF, backgroundPaint);
        // An angle of -90 is twelve o'clock. 360f makes the product a float before the division,
        // so progress 25 sweeps 9000f / 100 = 90 degrees and not a truncated integer.
        canvas.drawArc(rectF, -90, 360f * progress / MAX, false, progressPaint);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Values outside 0..100 are clamped; the ring is redrawn.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }
}
