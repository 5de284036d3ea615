/*
 * Shared constants for the emoji panel, including the delete icon and the bracket flags that wrap
 * emoji keys.
 */
package com.pelmevex.app70702.emoji.model;

import com.pelmevex.app70702.R;

/**
 * 说明 对应配置参数
 */
public class KJEmojiConfig {

    public static final int TextSize = 19;
    public static final int DELETE_EMOJI_ID = R.mipmap.del_on;
    public static final int COUNT_IN_PAGE = 20;
    public static final int COLUMNS = 7;
    /**
     * InputHelper uses these two flags as the default delimiters around an emoji key.
     */
    public static final String flag_Start = "[";
    public static final String flag_End = "]";
    public static final int SINGLE_TYPE_HEIGHT = 370;
    public static final int MORE_TYPE_HEIGHT = 490;
}
