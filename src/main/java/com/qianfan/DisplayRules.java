/*
 * Fixed table of emoji entries, each pairing a bracketed name as it appears in text with a numeric
 * value and a type. Lookups scan values() in declaration order and turn matches into Emojicon
 * objects, so list and map results follow table order.
 */
package com.qianfan;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.emoji.model.Emojicon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The built-in emoji table: each entry is a name as it stands in text ("[微笑]"), its picture and its
 * type (0: the small faces shown in the input panels). InputHelper and SmileUtils turn names found in
 * text into these pictures; the input panels page through getAllByType(0).
 */
public enum DisplayRules {
    SMILE("[微笑]", 1, 0),
    LAUGH("[大笑]", 2, 0),
    GRIN("[呲牙]", 3, 0),
    SHY("[害羞]", 4, 0),
    WINK("[调皮]", 5, 0),
    COOL("[酷]", 6, 0),
    CRY("[流泪]", 7, 0),
    SAD("[难过]", 8, 0),
    ANGRY("[发怒]", 9, 0),
    SURPRISED("[惊讶]", 10, 0),
    SLEEPY("[睡]", 11, 0),
    SWEAT("[流汗]", 12, 0),
    LOVE("[色]", 13, 0),
    KISS("[亲亲]", 14, 0),
    THINK("[疑问]", 15, 0),
    BYE("[再见]", 16, 0),
    CLAP("[鼓掌]", 17, 0),
    THUMBS_UP("[强]", 18, 0),
    OK("[OK]", 19, 0),
    HEART("[爱心]", 20, 0),
    ROSE("[玫瑰]", 21, 0);

    private final String emojiStr;
    private final int value;
    private final int type;

    DisplayRules(String emojiStr, int value, int type) {
        this.emojiStr = emojiStr;
        this.value = value;
        this.type = type;
    }

    public String getEmojiStr() {
        return emojiStr;
    }

    public int getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    /** The picture of an entry (a plain placeholder face for every entry). */
    public int getResId() {
        return R.drawable.emoji_placeholder;
    }

    /**
     * Builds a new Emojicon on each call, so callers get separate objects for the same entry.
     */
    public Emojicon toEmojicon() {
        return new Emojicon(getResId(), value, emojiStr);
    }

    /** All entries of one type, in table order. */
    public static List<Emojicon> getAllByType(int type) {
        List<Emojicon> list = new ArrayList<>();
        // Linear scan of the whole table; since every entry has type 0, getAllByType(0) returns
        // all 21 entries and any other type returns an empty list.
        for (DisplayRules rule : values()) {
            if (rule.type == type) {
                list.add(rule.toEmojicon());
            }
        }
        return list;
    }

    /** The entry whose name is content ("[微笑]"), or null. */
    public static Emojicon getEmojiFromName(String content) {
        // Null returns null before equals is called on it. Matching is exact and case-sensitive,
        // so "[ok]" finds nothing.
        if (content == null) {
            return null;
        }
        for (DisplayRules rule : values()) {
            if (rule.emojiStr.equals(content)) {
                return rule.toEmojicon();
            }
        }
        return null;
    }

    /** Every name with its picture. */
    public static Map<String, Integer> getMapAll() {
        // LinkedHashMap keeps table order; a duplicate name would overwrite the earlier picture,
        // but no two entries share a name.
        Map<String, Integer> map = new LinkedHashMap<>();
        for (DisplayRules rule : values()) {
            map.put(rule.emojiStr, rule.getResId());
        }
        return map;
    }
}
