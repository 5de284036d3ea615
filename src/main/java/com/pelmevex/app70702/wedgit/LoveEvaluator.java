/*
 * Bends each point of a value animation along a quadratic Bézier curve from start to end, with the
 * constructor's point as the single control point.
 */
package com.pelmevex.app70702.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class LoveEvaluator implements TypeEvaluator<Point> {

    private Point dirPoint;

    public LoveEvaluator(Point pointDirectional) {
        dirPoint = pointDirectional;
    }

    @Override
    public Point evaluate(float fraction, Point startValue, Point endValue) {
        // Bézier weights per axis: at fraction 0.5, with start x 0, control x 100 and end x 0, x =
        // 0.25·0 + 0.5·100 + 0.25·0 = 50.
        int aX = (int) (Math.pow(1 - fraction, 2) * startValue.x +
                2 * fraction * (1 - fraction) * dirPoint.x
                + Math.pow(fraction, 2) * endValue.x);
        int aY = (int) (Math.pow(1 - fraction, 2) * startValue.y +
                2 * fraction * (1 - fraction) * dirPoint.y
                + Math.pow(fraction, 2) * endValue.y);
        return new Point(aX, aY);
    }
}
