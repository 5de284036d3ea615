/*
 * A mutable holder for one red packet shown in chat, with its sender's details. Every field has a
 * plain getter and setter, and no logic runs on any of them.
 */
package com.cyrofen.base.entity.chat;

import com.cyrofen.base.entity.packet.SendPacketEntity;

/** The red packet a chat row opens. */
public class ChatRedPacketEntity {
    private int pid;
    private String msg;
    /**
     * status is a raw int that reads 0 until set, and nothing here checks its range.
     */
    private int status;
    /**
     * Only text to show; it stays null unless its setter fills it.
     */
    private String failureMsg;
    private String eid;
    private String emMessageId;
    private int uid;
    private String userName;
    private String userAvatar;
    /**
     * Uses SendPacketEntity's nested type rather than one of its own, and is null until set.
     */
    private SendPacketEntity.RedPacketTargetType targetType;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFailureMsg() {
        return failureMsg;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getEmMessageId() {
        return emMessageId;
    }

    public void setEmMessageId(String emMessageId) {
        this.emMessageId = emMessageId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }
}
