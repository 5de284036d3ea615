/*
 * Draws a vertical section index strip along the right edge of a ListView, plus a centred bubble
 * showing the section under the finger. The host view must pass its size to setBounds before draw,
 * hitTest or onTouchEvent run, because indexRect is null until then. It must also call draw while
 * drawing and forward its touch events here. Sections and the mapping from section to list
 * position come from the adapter when it implements SectionIndexer.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;

import com.pelmevex.app70702.R;

public class SectionIndexHelper {
    public Context context;
    public float scale = 1.f;
    public int viewWidth;
    public int viewHeight;
    public float indexWidth;
    public float bubbleSize;
    public float margin;
    public float density;
    public float scaledDensity;
    public RectF indexRect;
    /**
     * The strip background alpha is fadeLevel × 35. It is 0 while idle and while a finger is only
     * held down, and becomes 35 once a move lands inside the strip.
     */
    public int fadeLevel = 0;
    /**
     * -1 means no section is selected, and no bubble is drawn.
     */
    public int selectedIndex = -1;
    public boolean isTouching = false;
    public ListView listView = null;
    public SectionIndexer indexer = null;
    public String[] sections = null;

    public SectionIndexHelper(Context context, ListView listView) {
        this.context = context;
        // density converts dp to pixels for the strip width, bubble padding and corner radii;
        // scaledDensity converts sp to pixels for text sizes.
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        this.listView = listView;
        // Only the adapter present at construction is read. If the list gets an indexing adapter
        // later, setAdapter must be called again, or sections stay null and nothing is drawn or
        // scrolled.
        setAdapter(listView.getAdapter());
        indexWidth = 30 * density;
        // With a margin of 0, the strip and its slots fill the view's full height.
        margin = 0f;
        bubbleSize = 30 * density;
    }

    /**
     * No right bound is checked, so any x from the strip's left edge rightwards counts. The y
     * range is inclusive at both ends.
     */
    public boolean hitTest(float x, float y) {
        return x >= indexRect.left && y >= indexRect.top
                && y <= indexRect.top + indexRect.height();
    }

    public void draw(Canvas canvas) {
        Paint indexbkPaint = new Paint();
        indexbkPaint.setColor(Color.BLACK);
        indexbkPaint.setAlpha(fadeLevel * 35);
        indexbkPaint.setAntiAlias(true);
        // The background is drawn even when there are no sections.
        canvas.drawRoundRect(indexRect, 5 * density, 5 * density, indexbkPaint);

        // 如果列表为空，不绘制索引
        if (sections != null && sections.length > 0) {
            // 绘制触摸放大效果
            if (selectedIndex >= 0) {
                Paint selectPaint = new Paint();
                selectPaint.setColor(Color.BLACK);
                selectPaint.setAlpha(96);
                selectPaint.setAntiAlias(true);
                selectPaint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));

                Paint selectTextPaint = new Paint();
                selectTextPaint.setColor(Color.WHITE);
                selectTextPaint.setAntiAlias(true);
                selectTextPaint.setTextSize(50 * scaledDensity);

                float selectTextSize = selectTextPaint.descent() - selectTextPaint.ascent();

                // The bubble is a square whose side is the text line height plus bubbleSize of
                // padding on each side, centred in the view.
                selectTextSize = selectTextSize + 2 * bubbleSize;
                RectF bubbleRect = new RectF((viewWidth - selectTextSize) / 2,
                        (viewHeight - selectTextSize) / 2,
                        (viewWidth - selectTextSize) / 2 + selectTextSize,
                        (viewHeight - selectTextSize) / 2 + selectTextSize);
                selectTextPaint.setTextSize(50 * scaledDensity);
                float textWidth = selectTextPaint
                        .measureText(sections[selectedIndex]);

                canvas.drawRoundRect(bubbleRect, 5 * density, 5 * density,
                        selectPaint);
                // The text is centred horizontally. Its baseline sits at top + bubbleSize -
                // ascent, and because ascent is negative, the glyph tops start bubbleSize below
                // the bubble's top.
                canvas.drawText(sections[selectedIndex], bubbleRect.left
                                + (selectTextSize - textWidth) / 2 - 1,
                        bubbleRect.top + bubbleSize
                                - selectTextPaint.ascent() + 1, selectTextPaint);
            }

            // 绘制索引条目
            Paint indexPaint = new Paint();
            indexPaint.setColor(ContextCompat.getColor(context,R.color.color_545454));
            indexPaint.setAntiAlias(true);
            indexPaint.setTextSize(12 * scaledDensity);

            // 每个索引条目的高度，首项使用较大字号
            float indexHeight = (indexRect.height() - margin * 2)
                    / sections.length;
            for (int i = 0; i < sections.length; i++) {
                // The first entry is drawn at 22sp and the rest at 12sp, but every entry gets the
                // same slot height.
                if (i==0) {
                    indexPaint.setTextSize(22 * scaledDensity);
                }else {
                    indexPaint.setTextSize(12 * scaledDensity);
                }
                // This centres the text's line height inside its slot. The baseline is then the
                // slot top + yPos - ascent.
                float yPos = (indexHeight - (indexPaint.descent() - indexPaint
                        .ascent())) / 2;
                float xPos = (indexWidth - indexPaint.measureText(sections[i])) / 2;
                canvas.drawText(sections[i], indexRect.left + xPos,
                        indexRect.top + margin + i * indexHeight + yPos
                                - indexPaint.ascent(), indexPaint);
            }
        }
    }

    /**
     * Maps y to a slot index and clamps at both ends. With top 0, margin 0, a height of 600 and 26
     * sections, y = 100 gives 100 / 23.08 = 4.33, which becomes 4. A y above the strip gives 0 and
     * a y at the bottom gives 25.
     */
    public final int getSectionForY(float y) {
        if (sections == null || sections.length == 0) {
            return 0;
        }

        if (y < indexRect.top + margin) {
            return 0;
        }

        if (y >= indexRect.top + indexRect.height() - margin) {
            return sections.length - 1;
        }

        return (int) ((y - indexRect.top - margin) / ((indexRect.height() - margin * 2) / sections.length));
    }

    public void setBounds(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;

        // The strip is indexWidth wide, flush to the right edge inset by margin, and spans the
        // height less the margins.
        indexRect = new RectF(viewWidth - margin - indexWidth, margin,
                viewWidth - margin, viewHeight - margin);

    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that goes down inside the strip starts tracking and is consumed. A touch
                // outside returns false, so the list handles it normally.
                if (hitTest(event.getX(), event.getY())) {
                    isTouching = true;
                    selectedIndex = getSectionForY(event.getY());
                    // indexer is null when the list had no indexing adapter; then nothing scrolls.
                    if (indexer != null) {
                        listView.setSelection(indexer
                                .getPositionForSection(selectedIndex));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are consumed for as long as tracking lasts, even off the strip, but the
                // selection and scroll update only inside it.
                if (isTouching) {
                    if (hitTest(event.getX(), event.getY())) {
                        selectedIndex = getSectionForY(event.getY());
                        if (indexer != null) {
                            listView.setSelection(indexer
                                    .getPositionForSection(selectedIndex));
                        }
                        fadeLevel = 1;
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP clears tracking, the selection and the fade. Every action that
                // falls through here returns false.
                if (isTouching) {
                    isTouching = false;
                    selectedIndex = -1;
                    fadeLevel = 0;
                }
                break;
        }
        return false;
    }

    public void setAdapter(Adapter adapter) {
        // An adapter that is not a SectionIndexer leaves the earlier indexer and sections
        // unchanged. The cast needs getSections to return a real String[], or it throws
        // ClassCastException.
        if (adapter instanceof SectionIndexer) {
            indexer = (SectionIndexer) adapter;
            sections = (String[]) indexer.getSections();
        }
    }

}
