package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Hyphenate IM SDK's message (native code and its server can't be had here): a
 * text message from one IM id to another, its time and its extension attributes.
 */
public class EMMessage {
    private String from;
    private String to;
    private String text;
    private long msgTime;
    private boolean unread;
    private boolean received;
    private final Map<String, Object> attributes = new HashMap<>();
    private final String msgId = UUID.randomUUID().toString();

    /** A message that arrived: from the peer to this account, unread. */
    public static EMMessage createReceiveMessage(String from, String to, String text, long msgTime) {
        EMMessage message = new EMMessage();
        message.from = from;
        message.to = to;
        message.text = text;
        message.msgTime = msgTime;
        message.unread = true;
        message.received = true;
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The peer of the conversation: the sender of a received message, the receiver of a sent one. */
    public String getUserName() {
        return received ? from : to;
    }

    public String getText() {
        return text;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    /** The JSON attribute under key; the SDK throws when there is none. */
    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (!(value instanceof JSONObject)) {
            throw new HyphenateException("attribute not found: " + key);
        }
        return (JSONObject) value;
    }
}
