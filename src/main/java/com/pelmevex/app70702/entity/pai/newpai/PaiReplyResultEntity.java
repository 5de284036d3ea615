/*
 * Wraps a PaiReplyEntity with two ints, type and line, which are 0 until set; this class does not
 * interpret either of them.
 */
package com.pelmevex.app70702.entity.pai.newpai;

import java.io.Serializable;

/**
 * A just-posted reply as a list row: its row type, the reply, and the row's divider (line) style.
 */
public class PaiReplyResultEntity implements Serializable {
    private int type;
    /**
     * Null until set; readers of the row must check it.
     */
    private PaiReplyEntity data;
    private int line;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PaiReplyEntity getData() {
        return data;
    }

    public void setData(PaiReplyEntity data) {
        this.data = data;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
