/*
 * Maps a chat message to a short line by its type.
 */
package com.pelmevex.app70702.util;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** One line that stands for a message (a quote, a conversation's last message). */
public final class MessageSummaryUtil {
    private MessageSummaryUtil() {
    }

    public static String getSummary(QfMessage message) {
        // Types 2 to 5 get fixed bracketed labels instead of their content; any other type shows
        // its content, or an empty string when that is null. message must not be null.
        switch (message.getType()) {
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            case 4:
                return "[视频]";
            case 5:
                return "[位置]";
            default:
                return message.getContent() == null ? "" : message.getContent();
        }
    }
}
