package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Hyphenate IM SDK's message (native code and its server can't be had here): a
 * text message from one IM id to another, its time and its extension attributes; its id, direction,
 * chat type, status, and whether it was acknowledged read and (a voice) listened to.
 */
public class EMMessage {
    public enum Direct {
        SEND, RECEIVE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private final String msgId = UUID.randomUUID().toString();
    private boolean acked;
    private boolean listened;
    private String from;
    private String to;
    private String text;
    private long msgTime;
    private boolean unread;
    private boolean received;
    private final Map<String, Object> attributes = new HashMap<>();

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

    public Direct direct() {
        return received ? Direct.RECEIVE : Direct.SEND;
    }

    /** A one-to-one chat's message (no group messages are kept here). */
    public ChatType getChatType() {
        return ChatType.Chat;
    }

    /** Kept messages have arrived. */
    public Status status() {
        return Status.SUCCESS;
    }

    /** The text is the message's own here: no file body. */
    public EMMessageBody getBody() {
        return null;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public boolean isListened() {
        return listened;
    }

    void setListened(boolean listened) {
        this.listened = listened;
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
