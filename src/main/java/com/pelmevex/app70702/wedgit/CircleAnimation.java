/*
 * Rotates the view about its centre in proportion to the animation's progress.
 */
package com.pelmevex.app70702.wedgit;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns the view once round its centre over the animation's duration (the meet cards' searching
 * magnifier; the caller sets duration, repeat and interpolator).
 */
public class CircleAnimation extends Animation {
    private float centerX;
    private float centerY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        // The centre is taken here because initialize receives the view's size before any frame
        // runs.
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: interpolatedTime 0.25 gives 90 degrees. setRotate replaces the matrix each
        // frame rather than adding to it.
        t.getMatrix().setRotate(360 * interpolatedTime, centerX, centerY);
    }
}
