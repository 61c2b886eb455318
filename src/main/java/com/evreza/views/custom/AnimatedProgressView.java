package com.evreza.views.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.evreza.R;

/**
 * A score drawn by a subclass, animated from 0 to its value: the paints for the track and the
 * filled part, and the value of the current frame.
 */
public abstract class AnimatedProgressView extends View {
    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float progress;
    private OnAnimatedValueChangeListener valueChangeListener;

    public AnimatedProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.progressTrack));
        fillPaint.setColor(ContextCompat.getColor(context, R.color.progressFill));
    }

    public void setOnAnimatedValueChangeListener(OnAnimatedValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    /**
     * Animates from 0 to value, redrawing and telling the listener on every frame.
     */
    public void setProgressWithAnimation(float value) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, value);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                if (valueChangeListener != null) {
                    valueChangeListener.onAnimateValueChange(progress);
                }
                invalidate();
            }
        });
        animator.start();
    }
}
