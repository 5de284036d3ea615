/*
 * Draws six colored rounded bars set 60 degrees apart around the center of a fixed 180dp square,
 * all driven by one progress value. Setting progress, directly or through DOTS_PROGRESS from an
 * animator, updates each paint's color and then its alpha, then asks for a redraw. Nothing is
 * drawn while progress is zero or below, and the bars fade out as progress goes from 0.8 to 1.
 */
package com.pelmevex.app70702.wedgit.video.like;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import com.facebook.rebound.SpringUtil;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.IntegerUtils;

public class DotsView extends View {

    /**
     * One paint per bar; the 60-degree step in drawing assumes six bars so that the turns add up
     * to a full circle.
     */
    private static final int DOTS_COUNT = 6;
    private final Paint[] circlePaints = new Paint[DOTS_COUNT];


    private static final int COLOR_1 = Color.parseColor("#44BF1A");
    private static final int COLOR_2 = Color.parseColor("#fbacac");
    private static final int COLOR_3 = Color.parseColor("#FFB627");
    private static final int COLOR_4 = Color.parseColor("#2fbaea");
    private static final int COLOR_5 = Color.parseColor("#ec4348");
    private static final int COLOR_6 = 0xFF6327CD;

    private float currentProgress = 0.000f;


    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    /**
     * Makes progress animatable, so an ObjectAnimator can drive it; each animated value goes
     * through setCurrentProgress and so recolors and redraws the bars.
     */
    public static final Property<DotsView, Float> DOTS_PROGRESS = new Property<DotsView, Float>(Float.class, "dotsProgress") {
        @Override
        public Float get(DotsView object) {
            return object.getCurrentProgress();
        }

        @Override
        public void set(DotsView object, Float value) {
            object.setCurrentProgress(value);
        }
    };

    private int width;
    private int widthRect;
    private int heigheRect;

    private int dp50,dp23;
    public DotsView(Context context) {
        super(context);
        init();
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        for (int i = 0; i < circlePaints.length; i++) {
            circlePaints[i] = new Paint();
            circlePaints[i].setStyle(Paint.Style.FILL);
            circlePaints[i].setStrokeWidth(20f);
        }
        dp50 = DeviceUtils.dp2px(getContext(),50);
        dp23 = DeviceUtils.dp2px(getContext(),23);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawOuterDotsFrame(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The measure specs are ignored, so the view is always 180dp square; the bar width and
        // height that drawing reads are also set here.
        this.width = DeviceUtils.dp2px(getContext(),180);
        widthRect = DeviceUtils.dp2px(getContext(),10);
        this.heigheRect = dp23;
        setMeasuredDimension(width, width);  // 这里手动指定尺寸，否则自己计算
    }

    private void drawOuterDotsFrame(Canvas canvas) {
        if (currentProgress > 0) {
            float left = (this.width - widthRect)/2;
            float right = (this.width + widthRect)/2;
            // With p as progress, the bar runs from y = dp50 − dp23·p to y = dp50 − dp23 −
            // 0.6·dp23·p before rotation; at p = 1 that is 27dp and about 13.2dp, so more progress
            // moves the bar toward the top edge, away from the 90dp center.
            float bottom = -heigheRect  + dp50 - dp23*(currentProgress - currentProgress*0.4f);
            RectF rectF = new RectF(left,dp50- dp23*currentProgress,right,bottom);
            // 六个圆角条，每画一个旋转60度
            for (int i = 0; i < DOTS_COUNT; i++) {
                canvas.drawRoundRect(rectF, 24f, 24f, this.circlePaints[i % this.circlePaints.length]);
                // Each turn pivots on the square's center, and six 60-degree turns make 360
                // degrees, so the canvas ends in its starting orientation.
                canvas.rotate(60, width / 2, width / 2);
            }
        }
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        // Color must be set before alpha, because Paint.setColor also overwrites alpha with the
        // color's own alpha byte; swapping these two calls would undo the fade.
        updateDotsPaints();
        updateDotsAlpha();
        postInvalidate();
    }

    public float getCurrentProgress() {
        return currentProgress;
    }


    private void updateDotsPaints() {
        float progress = (float) SpringUtil.mapValueFromRangeToRange(this.currentProgress, 0.5, 1, 0, 1);


        // Each paint is evaluated between a color and itself, so the mapped progress never changes
        // the hue and every bar keeps its own color.
        this.circlePaints[0].setColor((Integer) argbEvaluator.evaluate(progress, COLOR_6, COLOR_6));
        this.circlePaints[1].setColor((Integer) argbEvaluator.evaluate(progress, COLOR_5, COLOR_5));
        this.circlePaints[2].setColor((Integer) argbEvaluator.evaluate(progress, COLOR_4, COLOR_4));
        this.circlePaints[3].setColor((Integer) argbEvaluator.evaluate(progress, COLOR_3, COLOR_3));
        this.circlePaints[4].setColor((Integer) argbEvaluator.evaluate(progress, COLOR_2, COLOR_2));
        this.circlePaints[5].setColor((Integer) argbEvaluator.evaluate(progress, COLOR_1, COLOR_1));
    }

    private void updateDotsAlpha() {
        // Clamping to 0.8..1 then mapping 0.8..1 onto 255..0 keeps alpha within 0..255, so the
        // dots stay opaque below 0.8 and a full fade runs only between 0.8 and 1.
        float progress = (float) IntegerUtils.INSTANCE.clamp(this.currentProgress, 0.8f, 1);
        int alpha = (int) SpringUtil.mapValueFromRangeToRange(progress, 0.8f, 1, 255, 0);
        this.circlePaints[0].setAlpha(alpha);
        this.circlePaints[1].setAlpha(alpha);
        this.circlePaints[2].setAlpha(alpha);
        this.circlePaints[3].setAlpha(alpha);
        this.circlePaints[4].setAlpha(alpha);
        this.circlePaints[5].setAlpha(alpha);
    }

}
