/*
 * A single static test on the message's int ext "limited". Only the exact value 1 counts, and any
 * other value leaves the message shown by its own type.
 */
package limited;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** A message of a kind this version can't show (ext "limited" 1): it shows as a text row. */
public final class LimitedMessageChecker {
    private LimitedMessageChecker() {
    }

    public static boolean isLimited(QfMessage message) {
        return message.getIntExt("limited") == 1;
    }
}
