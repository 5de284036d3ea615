/*
 * A single rule: a message shows as text exactly when LimitedMessageChecker.isLimited finds it
 * limited.
 */
package msgtype;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import limited.LimitedMessageChecker;

/** Which messages show as a plain text row whatever their type. */
public final class MessageTypeChecker {
    private MessageTypeChecker() {
    }

    public static boolean shouldShowAsText(QfMessage message) {
        return LimitedMessageChecker.isLimited(message);
    }
}
