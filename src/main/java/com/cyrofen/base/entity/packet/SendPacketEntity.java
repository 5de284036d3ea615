/*
 * A serializable bean built either empty or with a target kind and id, then filled through setters
 * with the receiver, message and page callback name. Target kinds are an enum whose getIndex()
 * gives the int the server uses for that kind.
 */
package com.cyrofen.base.entity.packet;

import java.io.Serializable;

/**
 * What a red packet is sent to (a chat, a group, a thread, a pai post) and the card it carries;
 * passed to SendRedPacketActivity as the "red_packet_entity" extra.
 */
public class SendPacketEntity implements Serializable {

    /** Where the packet goes; the index is the kind the server files it under. */
    public enum RedPacketTargetType {
        /**
         * Indexes run 1 to 4 in declaration order; a new kind needs its own explicit index, since
         * ordinal() would start at 0.
         */
        RED_PACKET_TARGET_TYPE_CHAT(1),
        RED_PACKET_TARGET_TYPE_GROUP(2),
        RED_PACKET_TARGET_TYPE_POST(3),
        RED_PACKET_TARGET_TYPE_PAI(4);

        /**
         * Final and set once per constant, so a kind's index never changes at run time.
         */
        private final int index;

        RedPacketTargetType(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Null after the no-argument constructor until setTargetType runs; calling getIndex() on it
     * then throws.
     */
    private RedPacketTargetType targetType;
    /**
     * The chat, group, post or pai id the kind points at; 0 until set.
     */
    private int targetId;
    private int uid;
    private String packetMsg;
    private String toUserName;
    private String toHeadImageName;
    /**
     * false until set; funcationName is null until its own setter runs, whatever fromJs holds.
     */
    private boolean fromJs;
    private String funcationName;

    /**
     * Leaves every field at its default, including a null targetType.
     */
    public SendPacketEntity() {
    }

    public SendPacketEntity(RedPacketTargetType targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /** The receiver's uid in a one-to-one chat. */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPacketMsg() {
        return packetMsg;
    }

    public void setPacketMsg(String packetMsg) {
        this.packetMsg = packetMsg;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToHeadImageName() {
        return toHeadImageName;
    }

    public void setToHeadImageName(String toHeadImageName) {
        this.toHeadImageName = toHeadImageName;
    }

    /** Whether a page's script asked for the packet; the script is then called back by name. */
    public boolean isFromJs() {
        return fromJs;
    }

    public void setFromJs(boolean fromJs) {
        this.fromJs = fromJs;
    }

    public String getFuncationName() {
        return funcationName;
    }

    public void setFuncationName(String funcationName) {
        this.funcationName = funcationName;
    }
}
