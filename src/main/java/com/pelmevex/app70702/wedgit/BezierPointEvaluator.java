/*
 * Computes a point on a quadratic Bezier curve that runs from the start point to the end point and
 * bends toward the shared controlPoint. It serves as the TypeEvaluator for Point-valued
 * animations, and its coordinates are cut down to ints.
 */
package com.pelmevex.app70702.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class BezierPointEvaluator implements TypeEvaluator<Point> {
    public Point controlPoint;

    public BezierPointEvaluator(Point controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public Point evaluate(float fraction, Point startValue, Point endValue) {
        // The weights (1-t)², 2t(1-t) and t² always sum to 1. At fraction 0.5 they are 0.25, 0.5
        // and 0.25, so start x 0, control x 100 and end x 200 give 0 + 50 + 50 = 100.
        int x = (int) (Math.pow((1 - fraction), 2) * startValue.x
                + fraction * 2 * (1 - fraction) * controlPoint.x
                + Math.pow(fraction, 2) * endValue.x);
        int y = (int) (Math.pow((1 - fraction), 2) * startValue.y
                + fraction * 2 * (1 - fraction) * controlPoint.y
                + Math.pow(fraction, 2) * endValue.y);
        return new Point(x, y);
    }
}
