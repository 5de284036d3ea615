/*
 * Static helpers for user text. isDigitsOnly checks each character against ASCII 0 to 9, and
 * isNumeric and isDigits are aliases of it. addRedirectLink puts a ClickableSpan made by link on
 * each occurrence of a name in a SpannableStringBuilder. The span opens the URL through LinkOpener
 * and paints in a colour resource. buildSpannable and buildContent turn a string into display
 * text, buildContent through MatcherStringUtils.getWeiboEmoji.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app70702.util.LinkOpener;

/**
 * Checks and spans of the text users type and read: whether a phone number field holds digits
 * only, and the links a system message carries (a name in the text that opens an app link or a
 * web page).
 */
public final class TextContentUtil {

    private TextContentUtil() {
    }

    /** True when the text holds the digits 0-9 only (an empty text too, as TextUtils.isDigitsOnly). */
    public static boolean isDigitsOnly(String text) {
        // Null gives false. Only ASCII 0-9 pass, so full-width digits, digits of other scripts,
        // signs and spaces give false.
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean isNumeric(String text) {
        return isDigitsOnly(text);
    }

    public static boolean isDigits(String text) {
        return isDigitsOnly(text);
    }

    /**
     * Makes every occurrence of name in the text a link to url, in the colour colorRes; when the
     * text does not hold name, name is appended as the link. The text view then takes taps on
     * links.
     */
    public static void addRedirectLink(Context context, TextView textView, SpannableStringBuilder text,
                                       String name, String url, int colorRes) {
        if (text == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
            return;
        }
        String plain = text.toString();
        // Example: in the text "see rules, rules" with name "rules", spans go on 4-9 and 11-16.
        // When there is no occurrence, the name is appended at the old length and gets a single
        // span.
        int from = plain.indexOf(name);
        if (from < 0) {
            from = text.length();
            text.append(name);
            plain = text.toString();
        }
        while (from >= 0) {
            text.setSpan(link(context, url, colorRes), from, from + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching from the end of the last match keeps occurrences from overlapping: in
            // "aaa" with the name "aa", only 0-2 is linked.
            from = plain.indexOf(name, from + name.length());
        }
        if (textView != null) {
            // Without LinkMovementMethod the text view does not pass taps to ClickableSpans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static void appendRedirectLink(Context context, TextView textView, SpannableStringBuilder text,
                                          String name, String url, int colorRes) {
        addRedirectLink(context, textView, text, name, url, colorRes);
    }

    /**
     * The text of a notice (the chat's @-mentions) as a spannable for its text view; the callers'
     * further arguments (a copy of the text, marks, ranges, flags) add nothing to plain text.
     */
    public static SpannableStringBuilder buildSpannable(Context context, TextView textView, String content, String copy,
                                                        boolean mark, Object marks, int start, int end, boolean flag) {
        return new SpannableStringBuilder(content == null ? "" : content);
    }

    private static ClickableSpan link(final Context context, final String url, final int colorRes) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens with the tapped view's context, not the context given when the span was
                // made. The false flag is passed to LinkOpener as it stands.
                LinkOpener.open(widget.getContext(), url, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The colour resource is resolved each time the span draws, through the context
                // given to addRedirectLink.
                ds.setColor(ContextCompat.getColor(context, colorRes));
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * A post's text as a row shows it: its emoji as pictures (the topics, @-mentions and colour
     * stay as the text has them).
     */
    public static CharSequence buildContent(Context context, TextView textView, String content, boolean clickable, java.util.List<?> tags,
                                            int from, int type, int uid, boolean showTopic, int colorRes, boolean singleLine) {
        return com.pelmevex.app70702.util.MatcherStringUtils.getWeiboEmoji(context, textView, content);
    }
}
