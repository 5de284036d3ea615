/*
 * Holds one stored chat message: who sent it and to whom, its type and status codes, its text
 * content and a map of extension attributes. The sync constructor fills the fields, works out the
 * conversation from the chat type and the direction, and parses ext from JSON text. getExtJson
 * turns the map back into text for storage. The typed getters read the map leniently and return 0
 * or null for missing or unparsable values. getContentObject turns the content into a content
 * class chosen by type.
 */
package com.qianfan.qfim.db.dbhelper.model.im;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One chat message as the IM store keeps it (a row of com.qfim.greendao.QfMessageDao's table).
 */
public class QfMessage {
    /** The message's id, the table's key. */
    private String id;
    /** The conversation it belongs to: the other user of a one-to-one chat, or the group. */
    private String conversation;
    /** The IM account (or group) the message was sent to. */
    private String to;
    /** 0 command, 1 text, 2 image or file, 3 voice, 4 video, 5 location. */
    private int type;
    /** 2 sent, 3 failed (as the sync gives it). */
    private int send_status;
    /** 1 unread, 2 read. */
    private int read_status;
    /** The text of a text message; empty for other types. */
    private String content;
    /** 1 sent by this account, 0 received. */
    private int direct;

    public QfMessage() {
    }

    /** A message as the sync converts it; ext is a JSON object's text. */
    public QfMessage(String id, int chat_type, String from, String to, int type, int send_status, int read_status,
                     long send_time, String content, String ext, int direct) {
        this.id = id;
        this.chat_type = chat_type;
        this.from = from;
        this.to = to;
        this.type = type;
        this.send_status = send_status;
        this.read_status = read_status;
        this.send_time = send_time;
        this.content = content;
        this.direct = direct;
        // a received one-to-one message belongs to its sender's chat; any other to its recipient's
        this.conversation = chat_type == 1 && direct == 0 ? from : to;
        // The ext map exists here even though its field is declared further down, because field
        // initialisers run before the constructor body. The map is empty at this point, so
        // setExtJson's clear changes nothing.
        setExtJson(ext);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversation() {
        return conversation;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSend_status() {
        return send_status;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    /** The extension attributes as a JSON object's text, as the table stores them. */
    public String getExtJson() {
        // Builds a fresh org.json object from the current map on every call. Values that putExt
        // stored as text come out as JSON strings, not as nested objects.
        return new JSONObject(ext).toString();
    }

    /** Replaces the extension attributes by those of a JSON object's text (none when empty or no JSON object). */
    public void setExtJson(String json) {
        // Clears first, so a null, empty or malformed text leaves no attributes rather than the
        // old ones.
        ext.clear();
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values keep org.json's own types, so nested objects and arrays stay JSONObject
                // and JSONArray. getJsonObjectExt and getJsonArrayExt hand those back without
                // parsing them again.
                ext.put(key, object.get(key));
            }
        } catch (JSONException e) {
            // A malformed text throws in the JSONObject constructor before any key is copied, so
            // ext stays empty.
            e.printStackTrace();
        }
    }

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
        // Any stored value becomes text: a number 5 gives "5", and a JSONObject gives its JSON
        // text.
        return value == null ? null : String.valueOf(value);
    }

    /** The attribute as a number; 0 when it is absent or no number. */
    public int getIntExt(String key) {
        Object value = ext.get(key);
        // Numbers are narrowed with intValue, so 3.9 gives 3. Text is trimmed and then parsed, so
        // " 42 " gives 42 while "4.2" or "abc" give 0.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The attribute as a long number; 0 when it is absent or no number. */
    public long getLongExt(String key) {
        Object value = ext.get(key);
        // Works the same way at long width, so a stored "1700000000000" parses in full where
        // getIntExt would give 0.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The attribute as a JSON object; null when it is absent or no JSON object. */
    public JSONObject getJsonObjectExt(String key) {
        Object value = ext.get(key);
        // A null value, or a value already held as a JSONObject, is returned by the cast. Anything
        // else, such as the text putExt stores, is parsed again into a new object on each call.
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(String.valueOf(value));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Where this image stands among the chat's images (the large view opens there); -1 none. */
    private int imagePosition = -1;
    private MessageSendStatusListener messageSendStatusListener;

    /** Told how the upload of a message's file goes. */
    public interface MessageSendStatusListener {
        void onProgress(int progress);

        void onSuccess();

        void onError(int code, String error);
    }

    public void setMessageSendStatusListener(MessageSendStatusListener listener) {
        this.messageSendStatusListener = listener;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    /** A JSON attribute, kept as its text (the getters parse it back). */
    public void putExt(String key, JSONObject value) {
        // Stores the text rather than the object, so later changes to value don't reach the
        // message. Each read then parses a new copy.
        ext.put(key, value.toString());
    }

    /** The attribute as a fastjson object; null when it is absent or no JSON object. */
    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        Object value = ext.get(key);
        if (value == null) {
            return null;
        }
        try {
            // Parses the value's text with fastjson. A stored org.json object goes through its
            // toString, and any exception gives null.
            return com.alibaba.fastjson.JSON.parseObject(String.valueOf(value));
        } catch (Exception e) {
            return null;
        }
    }

    /** The attribute as a JSON array; null when it is absent. */
    public org.json.JSONArray getJsonArrayExt(String key) throws JSONException {
        Object value = ext.get(key);
        if (value == null) {
            return null;
        }
        // Unlike the other getters, this one lets the JSONException through, so a value that isn't
        // array text reaches the caller as an exception.
        return value instanceof org.json.JSONArray ? (org.json.JSONArray) value : new org.json.JSONArray(String.valueOf(value));
    }

    /**
     * The content as its type's object: the text of a text message (type 1), else the JSON content
     * of an image or file (2), voice (3), video (4) or location (5); an empty one when it is none.
     */
    public Object getContentObject() {
        // A text message's content is taken from the plain content field. Types 2 to 5 read the
        // content as JSON.
        if (type == 1) {
            com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent text = new com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent();
            text.setMessageText(content);
            return text;
        }
        Class<?> kind;
        switch (type) {
            case 2:
                kind = com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent.class;
                break;
            case 3:
                kind = com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent.class;
                break;
            case 4:
                kind = com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent.class;
                break;
            case 5:
                kind = com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent.class;
                break;
            default:
                // Command messages (0), the recall row (-1) and any unknown type have no content
                // object.
                return null;
        }
        Object object = null;
        try {
            // A parse error is printed and leaves object null, so the empty instance below is used
            // instead.
            object = com.alibaba.fastjson.JSON.parseObject(content, kind);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Falls back to an empty instance made with the no-argument constructor, so types 2 to
            // 5 give a non-null object unless that instantiation throws.
            return object != null ? object : kind.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
