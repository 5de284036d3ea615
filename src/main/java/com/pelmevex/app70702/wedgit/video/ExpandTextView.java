/*
 * Shows text folded to two lines that end in a tappable "…展开" label, and can unfold it in place
 * with a "收起" label. setContent measures the content once at the given width and caches the folded
 * form. render then picks plain, unfolded or folded text from that cache and the expanded flag.
 * Both labels are ClickableSpans whose taps call toggle. toggle flips the flag, re-renders when
 * folding or when in-place expansion is allowed, and tells the listener.
 */
package com.pelmevex.app70702.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows at most two lines, ending in "…展开" when the content is longer. Tapping "展开"
 * tells the ExpandListener and, where the content may expand in place, shows the whole text with
 * "收起" to fold it again.
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 2;
    private static final String ELLIPSIS = "…";
    private static final String EXPAND = "展开";
    private static final String COLLAPSE = " 收起";

    /**
     * Told when the reader taps "展开" or "收起".
     */
    public interface ExpandListener {
        void onExpand(ExpandTextView view);

        void onCollapse(ExpandTextView view);
    }

    private ExpandListener expandListener;
    private CharSequence content;
    private CharSequence collapsedText;
    private boolean expanded;
    private boolean expandInPlace;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps a tap on a label from painting a highlight behind it.
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    /**
     * Lays content out at width pixels. expanded starts it unfolded; expandInPlace false keeps it
     * folded on "展开" and only tells the listener (which then opens the full content elsewhere).
     */
    public void setContent(CharSequence content, int width, boolean expanded, boolean expandInPlace) {
        this.content = content == null ? "" : content;
        this.expandInPlace = expandInPlace;
        // Starting unfolded is honoured only when in-place expansion is allowed; otherwise the
        // view opens folded.
        this.expanded = expanded && expandInPlace;
        // The layout covers the text area alone, so compound padding is taken off. The floor of 1
        // gives StaticLayout a positive width even when width is 0.
        int textWidth = Math.max(1, width - getCompoundPaddingLeft() - getCompoundPaddingRight());
        collapsedText = buildCollapsed(this.content, textWidth);
        // Without a LinkMovementMethod the ClickableSpan labels would receive no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        render();
    }

    private void render() {
        // A null cache means the content fits in two lines, so it is shown as is with no label.
        if (collapsedText == null) {
            setText(content);
        } else if (expanded) {
            SpannableStringBuilder text = new SpannableStringBuilder(content);
            appendToggle(text, COLLAPSE);
            setText(text);
        } else {
            setText(collapsedText);
        }
    }

    private void toggle() {
        if (expanded) {
            expanded = false;
            render();
            if (expandListener != null) {
                expandListener.onCollapse(this);
            }
        } else {
            // With in-place expansion off the view stays folded, and only the listener hears of
            // the tap.
            if (expandInPlace) {
                expanded = true;
                render();
            }
            if (expandListener != null) {
                expandListener.onExpand(this);
            }
        }
    }

    /**
     * The first COLLAPSED_LINES lines cut so that "…展开" fits the last one, or null when the
     * content fits as it is.
     */
    private CharSequence buildCollapsed(CharSequence text, int width) {
        TextPaint paint = getPaint();
        StaticLayout layout;
        // Both branches lay the content out with the view's own paint, line spacing and font
        // padding, so the line breaks found here match what the TextView draws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
        } else {
            layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        }
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            return null;
        }
        // Line index 1 is the last visible line; its character range is shortened from the end
        // until it can hold the suffix.
        int lineStart = layout.getLineStart(COLLAPSED_LINES - 1);
        int end = layout.getLineEnd(COLLAPSED_LINES - 1);
        float suffixWidth = paint.measureText(ELLIPSIS + EXPAND);
        // Trailing newlines are dropped first, then characters until the line plus "…展开" fits.
        // With width 300 and a suffix 60 wide, a line measuring 280 is cut until it measures at
        // most 240. If nothing fits, the line holds only the suffix.
        while (end > lineStart && (text.charAt(end - 1) == '\n'
                || paint.measureText(text, lineStart, end) + suffixWidth > width)) {
            end--;
        }
        SpannableStringBuilder collapsed = new SpannableStringBuilder(text.subSequence(0, end));
        collapsed.append(ELLIPSIS);
        appendToggle(collapsed, EXPAND);
        return collapsed;
    }

    private void appendToggle(SpannableStringBuilder text, String label) {
        // The span covers only the appended label, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text added
        // after it out of the span.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getCurrentTextColor());
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
