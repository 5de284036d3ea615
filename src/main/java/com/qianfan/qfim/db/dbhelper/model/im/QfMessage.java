package com.qianfan.qfim.db.dbhelper.model.im;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One chat message as the IM store keeps it.
 */
public class QfMessage {
    /** When the message was sent, in milliseconds since the epoch. */
    private long send_time;

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    /** The IM account that sent the message. */
    private String from;
    /** 1 for a one-to-one chat, other values for group and system chats. */
    private int chat_type;
    /** The message's extension attributes (a command's action and data, ...). */
    private final Map<String, Object> ext = new HashMap<>();

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public void setExt(String key, Object value) {
        ext.put(key, value);
    }

    public boolean containsKey(String key) {
        return ext.containsKey(key);
    }

    /** The attribute as text; null when it is absent. */
    public String getStringExt(String key) {
        Object value = ext.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The attribute as a number; 0 when it is absent or no number. */
    public int getIntExt(String key) {
        Object value = ext.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The attribute as a JSON object; null when it is absent or no JSON object. */
    public JSONObject getJsonObjectExt(String key) {
        Object value = ext.get(key);
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(String.valueOf(value));
        } catch (JSONException e) {
            return null;
        }
    }
}
