/*
 * Carries a greeting: the id of the user to message, a notify text id and a tag. All three are set
 * by the only constructor, so every instance starts filled in, and setters can change them later.
 */
package com.pelmevex.app70702.event.pai;

/**
 * 派打招呼事件
 */
public class PaiGreetEvent {

    private int uid,//发送消息用户id
    notifytext_id;//文本id
    private String tag;


    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }

    public void setNotifytext_id(int notifytext_id) {
        this.notifytext_id = notifytext_id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public PaiGreetEvent(int uid, int notifytext_id, String tag) {
        this.tag = tag;
        this.uid = uid;
        this.notifytext_id = notifytext_id;
    }
}
