package com.evreza.views.custom;

/**
 * Told the current value on every frame of a progress view's animation.
 */
public interface OnAnimatedValueChangeListener {
    void onAnimateValueChange(float value);
}
