/*
 * Draws the text itself in onDraw, one code point at a time, and spreads the leftover width into
 * equal gaps between characters. With fewer than two characters it falls back to normal TextView
 * drawing. alignText is kept beside the TextView text, so drawing works from the string given to
 * setAlingText while setText still drives measuring.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label whose characters are spread evenly over the view's width (first at the left edge, last at
 * the right), so short names of different lengths line up, e.g. "姓名" over the width of "所在地区".
 * Text size and colour come from the usual TextView attributes.
 */
public class ScatterAlignTextView extends AppCompatTextView {

    private String alignText;

    public ScatterAlignTextView(Context context) {
        this(context, null);
    }

    public ScatterAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the text to spread; null shows nothing.
     */
    public void setAlingText(String text) {
        alignText = text;
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A single character has no gap to spread (count - 1 would be 0), so normal drawing is
        // used.
        if (alignText == null || alignText.codePointCount(0, alignText.length()) < 2) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // Set by hand because the paint is used directly rather than through the text layout.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        int count = alignText.codePointCount(0, alignText.length());
        float textWidth = paint.measureText(alignText);
        float available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // E.g. available 120px, text 40px, 4 characters: gap (120 - 40) / 3 ≈ 26.7px; text wider
        // than the view gives gap 0 and runs past the right padding.
        float gap = Math.max(0f, (available - textWidth) / (count - 1));
        float x = getCompoundPaddingLeft();
        float y = getBaseline();
        int i = 0;
        while (i < alignText.length()) {
            // Steps by code point so that surrogate pairs, such as many emoji, are drawn whole.
            int next = alignText.offsetByCodePoints(i, 1);
            canvas.drawText(alignText, i, next, x, y, paint);
            x += paint.measureText(alignText, i, next) + gap;
            i = next;
        }
    }
}
