/*
 * Draws the inherited progress as a ring. The track is a full stroked oval, and the fill is a
 * round-capped arc that starts at the top (-90 degrees) and runs clockwise; each animation frame
 * redraws it with a longer arc.
 */
package com.evreza.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.evreza.util.DimensionUtils;

/**
 * A ring filled clockwise from the top to a 0–100 score.
 */
public class CircleProgressView extends AnimatedProgressView {
    private final RectF ring = new RectF();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints use the same 8 dp stroke, so the fill arc lies exactly over the track.
        for (Paint paint : new Paint[] { trackPaint, fillPaint }) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DimensionUtils.dpToPx(8));
        }
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke, because a stroke is centred on the outline.
        // Without the inset, the outer half of the ring would be clipped at the view's edges.
        float inset = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight()) - inset;
        ring.set(inset, inset, size, size);
        canvas.drawOval(ring, trackPaint);
        // The sweep grows linearly with the score. For example, progress 25 gives 360 * 25 / 100 =
        // 90 degrees, from 12 o'clock round to 3 o'clock.
        canvas.drawArc(ring, -90, 360 * progress / 100, false, fillPaint);
    }
}
