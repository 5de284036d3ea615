/*
 * Gives a ValueAnimator of points a curved path: each frame it mixes the start point, two control
 * points fixed at construction, and the end point into a cubic Bezier point.
 */
package com.pelmevex.app70702.wedgit;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float time, PointF pointF, PointF pointF4) {
        // The weights add to 1, so the path is a true cubic Bezier
        // and ends exactly at pointF4.
        float timeLeft = 1.0f - time;
        // A new PointF is made on every frame, so values already handed out are never changed
        // later.
        PointF point = new PointF();//结果

        // At time 0.5 the weights are 0.125, 0.375, 0.375 and 0.125, so the point leans toward the
        // two control points.
        point.x = timeLeft * timeLeft * timeLeft * (pointF.x)
                + 3 * timeLeft * timeLeft * time * (pointF1.x)
                + 3 * timeLeft * time * time * (pointF2.x)
                + time * time * time * (pointF4.x);

        point.y = timeLeft * timeLeft * timeLeft * (pointF.y)
                + 3 * timeLeft * timeLeft * time * (pointF1.y)
                + 3 * timeLeft * time * time * (pointF2.y)
                + time * time * time * (pointF4.y);

        return point;
    }
}
