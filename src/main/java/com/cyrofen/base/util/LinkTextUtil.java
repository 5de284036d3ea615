/*
 * Replaces each URLSpan of a text view's text with a new URLSpan that keeps the same URL and range
 * but paints in the given colour with no underline. It then sets the changed copy back on the
 * view.
 */
package com.cyrofen.base.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

/** Colours the links of a text view's text (without underline). The first commit lacks this class. */
public final class LinkTextUtil {
    private LinkTextUtil() {
    }

    public static void setLinkColor(TextView textView, final int color) {
        Spannable text = new SpannableString(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // The old span is removed before the new one goes on the same start and end. This
            // keeps the range from holding both the underlined span and the coloured one.
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
