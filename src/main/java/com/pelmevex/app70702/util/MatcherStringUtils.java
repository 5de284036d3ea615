/*
 * Builds spans for post and reply text: a single emoji drawable sized to the text, and whole
 * strings whose emoji are converted by SmileUtils.getSmiledText. The reply-to-reply form splits
 * its marker-separated text and converts only the last part.
 */
package com.pelmevex.app70702.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app70702.wedgit.span.CenterImageSpan;
import com.wangjing.utilslibrary.ActivityUtil;

/**
 * Turns the emoji marks of posts and replies into pictures.
 */
public class MatcherStringUtils {

    /** The emoji picture resId as a span as tall as text of this size; null when there is none. */
    public static CenterImageSpan getEmojiSpan(int resId, float textSize) {
        // The drawable is loaded through the context ActivityUtil holds, not one passed in; no
        // context or no drawable gives null.
        Context context = ActivityUtil.getContext();
        Drawable drawable = context == null ? null : ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        // The size is truncated, so a text size of 42.7f gives 42 by 42 bounds.
        int size = (int) textSize;
        drawable.setBounds(0, 0, size, size);
        return new CenterImageSpan(drawable);
    }

    /** The content with its emoji names shown as pictures. */
    public static SpannableStringBuilder getWeiboEmoji(Context context, TextView textView, String content) {
        return SmileUtils.getSmiledText(context, content);
    }

    /** A reply's content with its emoji as pictures (the @-mentions stay text). */
    public static SpannableStringBuilder getWeiboCommentContentAT(Context context, TextView textView, String content, boolean clickable, boolean showEmoji) {
        return getWeiboEmoji(context, textView, content);
    }

    /**
     * A reply to a reply in textView: text is "回复~`~name:~`~content", whose parts are shown one
     * after the other, the content with its emoji as pictures.
     */
    public static void getToReplyTextView(Context context, TextView textView, int uid, int toUid, String text, String keyWord, boolean clickable) {
        // The limit of 3 keeps any later "~`~" inside the content; text without the marker gives
        // one part, which is taken as content. text must not be null.
        String[] parts = text.split("~`~", 3);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // Only the last part goes through emoji conversion; the label and name parts are
            // appended as plain text.
            builder.append(i == parts.length - 1 ? getWeiboEmoji(context, textView, parts[i]) : parts[i]);
        }
        textView.setText(builder);
    }
}
