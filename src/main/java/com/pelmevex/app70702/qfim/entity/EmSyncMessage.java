package com.pelmevex.app70702.qfim.entity;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One chat message of the old IM service (Hyphenate) as the message sync hands it over, to be
 * turned into the app's own QfMessage (qfim.sync.EmMessageConverter).
 */
public class EmSyncMessage implements Serializable {
    /** The message's id. */
    private String msgId;
    /** 0 a one-to-one chat, other values a group chat. */
    private int msgType;
    /** "txt", "img", "file", "audio", "video", "loc", "cmd" or "custom". */
    private String type;
    /** 0 sent by this account, other values received. */
    private int msgDirection;
    /** 1 read. */
    private int isRead;
    /** When it was sent, in milliseconds since the epoch. */
    private long msgTime;
    /** The message body (a text message's text under "msg"). */
    private JSONObject body = new JSONObject();
    /** The sender's IM account. */
    private String from;
    /** The recipient's IM account, or the group's id. */
    private String to;
    /** 2 sent. */
    private int status;
    /** The message's extension attributes. */
    private JSONObject ext = new JSONObject();

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMsgDirection() {
        return msgDirection;
    }

    public void setMsgDirection(int msgDirection) {
        this.msgDirection = msgDirection;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public JSONObject getBody() {
        return body;
    }

    public void setBody(JSONObject body) {
        this.body = body == null ? new JSONObject() : body;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public JSONObject getExt() {
        return ext;
    }

    public void setExt(JSONObject ext) {
        this.ext = ext == null ? new JSONObject() : ext;
    }
}
