/*
 * Both public entry points go through build, which adds picture spans over bracketed names and
 * never changes the characters. The TextView variant then adds link spans on top. Emoji names are
 * looked up in the DisplayRules map first, and only names starting with "[s:" fall back to a
 * linear search of ExpressionManager's classifications. Names found in neither source stay as
 * plain text.
 */
package com.pelmevex.app70702.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyrofen.base.wedgit.expression.ExpressionManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfan.DisplayRules;

import java.io.InputStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns message text into what a TextView shows: emoji names ("[微笑]", the DisplayRules table) and
 * expression names ("[s:101]", ExpressionManager) become pictures the size of the text; given a
 * TextView and a colour, web links are coloured and clickable.
 */
public class SmileUtils {
    /**
     * Matches a bracketed name of 1 to 12 characters that contains no bracket. "[]" does not
     * match, and in "[[a]" only "[a]" matches, because the match starts at the second bracket.
     */
    private static final Pattern NAME = Pattern.compile("\\[[^\\[\\]]{1,12}\\]");

    public static SpannableStringBuilder getSmiledText(Context context, String text) {
        return build(context, text, 0);
    }

    public static SpannableStringBuilder getSmiledText(Context context, String text, TextView textView, int linkColorRes) {
        // Without a TextView the size is 0, which build replaces with its default.
        int size = textView != null ? (int) textView.getTextSize() : 0;
        SpannableStringBuilder builder = build(context, text, size);
        // build only adds spans and never changes the characters, so offsets found in
        // builder.toString() line up with the builder.
        Matcher matcher = Patterns.WEB_URL.matcher(builder.toString());
        boolean found = false;
        while (matcher.find()) {
            String url = matcher.group();
            builder.setSpan(new URLSpan(url.contains("://") ? url : "http://" + url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, linkColorRes)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        // The movement method is set only when a link was found, since URLSpans need it to receive
        // taps. A TextView without links keeps the movement method it had.
        if (found && textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return builder;
    }

    private static SpannableStringBuilder build(Context context, String text, int size) {
        // A null text gives an empty builder, and a null context leaves the text without pictures.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || context == null) {
            return builder;
        }
        // A size of 0 or less means 18 sp in pixels. At a scaledDensity of 3.0 that is 18 * 3.0 =
        // 54 px.
        if (size <= 0) {
            size = (int) (18 * context.getResources().getDisplayMetrics().scaledDensity);
        }
        Map<String, Integer> emojis = DisplayRules.getMapAll();
        Matcher matcher = NAME.matcher(text);
        while (matcher.find()) {
            String key = matcher.group();
            Drawable drawable = null;
            // The DisplayRules table is tried first, so a name present in both sources shows the
            // table's picture.
            Integer resId = emojis.get(key);
            if (resId != null) {
                drawable = ContextCompat.getDrawable(context, resId);
            } else if (key.startsWith("[s:")) {
                drawable = expressionDrawable(context, key);
            }
            if (drawable != null) {
                // Every picture becomes a square the size of the text, whatever its own aspect
                // ratio.
                drawable.setBounds(0, 0, size, size);
                builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * The first expression whose name equals the key decides, even if its picture then fails to
     * load, in which case the result is null.
     */
    private static Drawable expressionDrawable(Context context, String key) {
        for (ExpressionClassification classification : ExpressionManager.getInstance().getClassifications()) {
            for (EveryExpression expression : classification.allExpression) {
                if (key.equals(expression.getName())) {
                    String path = expression.getLocalSmilePath();
                    Bitmap bitmap = null;
                    // Paths that start with ExpressionManager.LOCAL_PATH_PREFIX are read from the
                    // file system, and all others are opened as asset names.
                    if (path.startsWith(ExpressionManager.LOCAL_PATH_PREFIX)) {
                        bitmap = BitmapFactory.decodeFile(path);
                    } else {
                        try (InputStream in = context.getAssets().open(path)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
                }
            }
        }
        return null;
    }
}
