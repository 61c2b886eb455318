package com.evreza.util;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Second half of a card flip: when the first half has turned the card edge-on, the face that was
 * showing is hidden and the other one turns in from the edge.
 */
public class FlipAnimationListener implements Animation.AnimationListener {
    private final boolean showFront;
    private final ImageView frontImage, backImage;

    public FlipAnimationListener(boolean showFront, ImageView frontImage, ImageView backImage) {
        this.showFront = showFront;
        this.frontImage = frontImage;
        this.backImage = backImage;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Showing the front until now means the drawn card (the back image) comes up.
        ImageView shown = showFront ? backImage : frontImage;
        (showFront ? frontImage : backImage).setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);
        Animation rest = new Flip3dAnimation(-90, 0, shown.getWidth() / 2.0f, shown.getHeight() / 2.0f);
        rest.setDuration(animation.getDuration());
        shown.startAnimation(rest);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
