/*
 * Accumulates text in one SpannableStringBuilder. start marks where the last appended piece
 * begins, and every style call spans from there to the current end. Several styles called after
 * one append therefore stack on the same piece, while a style called before any append covers
 * nothing. create returns the live builder itself, so appending after create changes the text
 * already returned.
 */
package com.wangjing.utilslibrary;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 * Built {@link #with(TextView)}, {@link #create()} also puts the text on the view.
 */
public class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final TextView view;
    private int start;
    private boolean clickable;

    public SpanUtils() {
        this(null);
    }

    private SpanUtils(TextView view) {
        this.view = view;
    }

    public static SpanUtils with(TextView view) {
        return new SpanUtils(view);
    }

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        // A null text appends nothing but still moves start to the end, so a style that follows
        // covers an empty range.
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    /** The piece's text size, in sp when isSp, else in px. */
    public SpanUtils setFontSize(int size, boolean isSp) {
        return span(new AbsoluteSizeSpan(size, isSp));
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        // The flag is remembered so that create can install LinkMovementMethod; without that
        // movement method, a click span receives no taps.
        clickable = true;
        return span(span);
    }

    public SpannableStringBuilder create() {
        // A builder made with the public constructor has no view, so create only returns the text.
        if (view != null) {
            if (clickable) {
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
            view.setText(builder);
        }
        return builder;
    }

    private SpanUtils span(Object what) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from growing into this span.
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
