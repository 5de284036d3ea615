/*
 * Parses receipt JSON into two id sets that callers query with isDelivered and isRead; ids are
 * only ever added, and the sets are synchronized so adds and lookups from several threads do not
 * corrupt them.
 */
package im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads the receipts that come with the IM connection's raw messages: a receipt names a message
 * ("msg_id") that the other side has received ("type" "delivered") or read ("type" "read").
 */
public final class MessageReceiptHandler {
    public static final MessageReceiptHandler INSTANCE = new MessageReceiptHandler();

    private final Set<String> delivered = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> read = Collections.synchronizedSet(new HashSet<>());

    private MessageReceiptHandler() {
    }

    public void handle(QfMessage message, String json) {
        JSONObject object;
        try {
            object = JSON.parseObject(json);
        } catch (Exception e) {
            return;
        }
        if (object == null) {
            return;
        }
        String msgId = object.getString("msg_id");
        String type = object.getString("type");
        if (msgId == null || type == null) {
            return;
        }
        if ("read".equals(type)) {
            // A read receipt marks delivered too, so {"msg_id":"m1","type":"read"} makes both
            // isRead and isDelivered true for m1; any other type is ignored.
            read.add(msgId);
            delivered.add(msgId);
        } else if ("delivered".equals(type)) {
            delivered.add(msgId);
        }
    }

    public boolean isDelivered(String msgId) {
        return delivered.contains(msgId);
    }

    public boolean isRead(String msgId) {
        return read.contains(msgId);
    }
}
