package com.evreza.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * A biorhythm value from -100 to 100: filled from the middle, to the right when high and to the
 * left when low.
 */
public class HorizontalProgressBar extends AnimatedProgressView {

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getWidth() / 2f;
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        float end = middle + middle * progress / 100;
        canvas.drawRect(Math.min(middle, end), 0, Math.max(middle, end), getHeight(), fillPaint);
    }
}
