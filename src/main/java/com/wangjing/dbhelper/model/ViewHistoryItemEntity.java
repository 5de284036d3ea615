/*
 * Holds one reading-history record as a plain Serializable bean with a getter and setter per field
 * and no logic of its own. It carries the reader's uid, the item id and type, a title, the reply
 * and like counts and a time.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One entry of the user's reading history: who read it (uid), the item (side_id, type: 1 a
 * thread), its title text and its reply and like counts at reading time (-1: not known), and when.
 */
public class ViewHistoryItemEntity implements Serializable {
    private int uid;
    private int side_id;
    private int type;
    private String content;
    /**
     * Holds the value as given, including -1 for a count that is not known; no check or default is
     * applied here.
     */
    private int num_replay;
    private int num_like;
    /**
     * Stored as a raw long; no unit or clock is set by this class.
     */
    private long time;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum_replay() {
        return num_replay;
    }

    public void setNum_replay(int num_replay) {
        this.num_replay = num_replay;
    }

    public int getNum_like() {
        return num_like;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
