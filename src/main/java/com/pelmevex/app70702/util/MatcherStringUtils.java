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
        Context context = ActivityUtil.getContext();
        Drawable drawable = context == null ? null : ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        int size = (int) textSize;
        drawable.setBounds(0, 0, size, size);
        return new CenterImageSpan(drawable);
    }

    /** The content with its emoji names shown as pictures. */
    public static SpannableStringBuilder getWeiboEmoji(Context context, TextView textView, String content) {
        return SmileUtils.getSmiledText(context, content);
    }
}
