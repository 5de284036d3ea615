/*
 * Moves a view around a circle by translating it. radius is in pixels, and turns is the number of
 * degrees swept over the whole animation. The angle grows linearly with interpolatedTime and
 * starts at 0, so the view sits radius pixels to the right of its place at the start. Because
 * screen y points down, the motion runs clockwise.
 */
package com.pelmevex.app70702.wedgit;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 此类用于产生环形路径的过渡动画。
 */
public class OrbitAnimation extends Animation {

    public int radius = 30; // 半径
    public int turns = 360; // 轨迹

    /**
     * 构造方法.
     *
     * @param r 半径
     * @param t 轨迹
     */
    public OrbitAnimation(int r, int t) {
        radius = r;
        turns = t;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.animation.Animation#applyTransformation(float,
     *      android.view.animation.Transformation)
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // This converts turns × interpolatedTime degrees to radians. For example, turns 360 at
        // time 0.25 gives 90°, so with radius 30 the translation is (0, 30).
        double tempdegrees = turns * (interpolatedTime * Math.PI) / 180;
        int translateX = (int) (radius * Math.cos(tempdegrees));
        int translateY = (int) (radius * Math.sin(tempdegrees));
        /**
         * 过渡矩阵设置平移
         */
        t.getMatrix().setTranslate(translateX, translateY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    /**
     * Keeps the field defaults: radius 30 and turns 360, which is one full circle.
     */
    public OrbitAnimation() {
    }


}
