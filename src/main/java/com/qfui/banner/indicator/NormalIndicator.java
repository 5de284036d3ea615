/*
 * Draws a row of round dots, one per page, with size and gap set in dp and converted to pixels
 * once at construction. setCount fixes how many dots there are and asks for a new measure.
 * setCurrentPosition only redraws. onMeasure sizes the view to fit the row plus padding, and
 * onDraw centres the row inside the padding and paints the current dot with the opaque paint.
 */
package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dot indicator of a BannerViewPager: one dot per page in a row, the current page's dot opaque
 * and the others half transparent.
 */
public class NormalIndicator extends View {

    private static final float DOT_SIZE_DP = 6f;
    private static final float DOT_GAP_DP = 6f;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float dotGap;

    private int count;
    private int currentPosition;

    public NormalIndicator(Context context) {
        this(context, null);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted once from dp to pixels; at density 2 a 6dp dot becomes 12px.
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = DOT_SIZE_DP * density;
        dotGap = DOT_GAP_DP * density;
        selectedPaint.setColor(Color.WHITE);
        // Alpha 128 of 255 draws the other dots at about half opacity in the same white.
        normalPaint.setColor(Color.argb(128, 255, 255, 255));
    }

    /**
     * Sets the number of dots (pages); the current dot is kept inside the new range.
     */
    public void setCount(int count) {
        this.count = Math.max(0, count);
        // Resetting to 0 keeps the selected dot in range when the count shrinks; with a count of 0
        // nothing is drawn at all.
        if (currentPosition >= this.count) {
            currentPosition = 0;
        }
        // The row width depends on count, so the view must be measured again, not only redrawn.
        requestLayout();
        invalidate();
    }

    /**
     * Marks the dot of the page at position as the current one.
     */
    public void setCurrentPosition(int position) {
        // Out-of-range positions are ignored, so a position set before setCount has no effect and
        // the old index stays selected.
        if (position < 0 || position >= count || position == currentPosition) {
            return;
        }
        currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count dots plus count-1 gaps; 3 dots of 12px with 12px gaps gives 36+24=60px
        // before padding, and max stops a zero count from taking away a gap.
        int width = (int) Math.ceil(count * dotSize + Math.max(0, count - 1) * dotGap)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        // The row of dots is centred in the space inside the padding.
        float rowWidth = count * dotSize + (count - 1) * dotGap;
        float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft() + (innerWidth - rowWidth) / 2f;
        float cy = getPaddingTop() + innerHeight / 2f;
        float radius = dotSize / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * (dotSize + dotGap) + radius;
            canvas.drawCircle(cx, cy, radius, i == currentPosition ? selectedPaint : normalPaint);
        }
    }
}
