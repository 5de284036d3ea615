/*
 * One emoji in the picker. The adapter loads its image from resId, InputHelper inserts emojiStr
 * into the text, and isDeleteIcon marks the entry that acts as the delete key. Instances are
 * immutable apart from that flag, and path is an empty string unless given.
 */
package com.pelmevex.app70702.emoji.model;

public class Emojicon {
    private boolean isDeleteIcon;

    public boolean isDeleteIcon() {
        return isDeleteIcon;
    }

    public void setDeleteIcon(boolean deleteIcon) {
        isDeleteIcon = deleteIcon;
    }

    // 表情图片资源ID
    private final int resId;
    // [微笑]等表情名
    private final String emojiStr;
    // 该表情对应的值
    private final int value;
    // emoji等表情路径
    private final String path;

    public Emojicon(int resId, int value, String emoKey) {
        this(resId, value, emoKey, "");
    }

    public Emojicon(int resId, int value, String emoKey, String path) {
        this.resId = resId;
        this.value = value;
        this.emojiStr = emoKey;
        this.path = path;
    }

    public int getResId() {
        return resId;
    }

    public int getValue() {
        return value;
    }

    public String getEmojiStr() {
        return emojiStr;
    }

    public String getPath() {
        return path;
    }

}
