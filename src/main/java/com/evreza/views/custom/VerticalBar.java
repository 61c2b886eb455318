/*
 * Draws the inherited progress as a column over a full-height track. The fill's top edge is at
 * height - height * progress / 100, so in a 200 px view, progress 30 fills from y = 140 down to
 * 200.
 */
package com.evreza.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * A column filled from the bottom to a 0–100 value.
 */
public class VerticalBar extends AnimatedProgressView {

    public VerticalBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        canvas.drawRect(0, 0, getWidth(), height, trackPaint);
        canvas.drawRect(0, height - height * progress / 100, getWidth(), height, fillPaint);
    }
}
