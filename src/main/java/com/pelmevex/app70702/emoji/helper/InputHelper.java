/*
 * Edits an input box for an emoji keyboard. The backspace methods send a delete key to an EditText
 * or a WebView. The input methods insert an emoji's text key and replace every flagged key in that
 * text with an image span. displayEmoji scans text for keys wrapped in start and end flags, looks
 * each key up in the DisplayRules map and attaches a CenterImageSpan where a resource id is found.
 */
package com.pelmevex.app70702.emoji.helper;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.emoji.model.Emojicon;
import com.pelmevex.app70702.emoji.model.KJEmojiConfig;
import com.pelmevex.app70702.util.MatcherStringUtils;
import com.pelmevex.app70702.wedgit.span.CenterImageSpan;
import com.qianfan.DisplayRules;

/**
 * 输入辅助类 , 包含删除操作和添加表情操作
 */
public class InputHelper {
    /**
     * 向输入框发送删除键事件
     */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        // Action 0 is ACTION_DOWN, so a single key-down event carries the delete, flagged as
        // coming from the soft keyboard.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL,
                0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(event);
    }


    public static void backspace(WebView webview) {
        // A WebView gets a down then an up event, delivered straight to its key handlers rather
        // than dispatched.
        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent
                .KEYCODE_DEL);
        webview.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
        KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent
                .KEYCODE_DEL);
        webview.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);

    }

    public static void input(EditText editText, Emojicon emojicon) {
        // Uses "[" and "]" from KJEmojiConfig as the key delimiters.
        input(editText, emojicon, KJEmojiConfig.flag_Start, KJEmojiConfig.flag_End);
    }

    public static void input(EditText editText, Emojicon emojicon, String flagStart, String flagEnd) {
        if (editText == null || emojicon == null) {
            return;
        }
        int index = editText.getSelectionStart();

        int selectionEnd = editText.getSelectionEnd();
        Spannable emojiContent = displayEmoji(editText.getResources(),
                emojicon.getEmojiStr(), flagStart, flagEnd, editText.getTextSize(), editText
                        .getHeight());

        // A negative selection start means the box has no cursor, so the emoji is added at the
        // end.
        if (index < 0) {
            editText.append(emojiContent);
        } else {
            // min and max make a backwards selection work too: the selected range, or an empty
            // range at the cursor, is replaced by the emoji text.
            editText.getText().replace(Math.min(index, selectionEnd), Math.max(index, selectionEnd), emojiContent, 0, emojiContent.length());
        }
    }

    public static int getEmojiResId(String key) {
        // Returns the mapped resource id for a key such as "[微笑]", or -1 when the key is absent.
        Integer integer = (Integer) DisplayRules.getMapAll().get(key);
        if (integer != null) {
            return integer;
        }
        return -1;
    }

    /**
     * 把文本中的表情标记替换为表情图片
     */
    public static Spannable displayEmoji(Resources res, CharSequence emojiStr,
                                         String start, String end, float textSize, int height) {
        String content = emojiStr.toString();
        Spannable spannable;
        int index;
        // Spannable input is edited in place and returned. Any other text is copied into a new
        // SpannableString.
        if (emojiStr instanceof Spannable) {
            spannable = (Spannable) emojiStr;
        } else
            spannable = new SpannableString(content);
        // For each position, the next start flag is found from there and the next end flag after
        // it, e.g. "a[微笑]b" gives start 1 and end 4, so the key "[微笑]" spans 1 to 5.
        for (index = 0; index < content.length(); index++) {
            //表情开头位置
            int start_index = content.indexOf(start, index);
            //表情结束的索引
            int end_index = content.indexOf(end, start_index + 1);
            res.getDimension(R.dimen.space_19);
            try {
                // If no end flag follows, the cut key is invalid and the exception is caught, so
                // that position adds no span.
                int resId = getEmojiResId(content.substring(start_index, end_index + end.length()));
                // Only keys that map to a positive id get an image. Other bracketed text stays
                // plain.
                if (resId > 0) {
                    CenterImageSpan span = MatcherStringUtils.getEmojiSpan(resId, textSize);
                    if(span != null){
                        spannable.setSpan(span, start_index, end_index + end.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Exception e) {
            }
        }
        return spannable;
    }
}
