/*
 * Groups three ints that place a gift: a type code, a target id and a receiver uid. All three
 * default to 0 until set, and nothing here checks their values, so an unset type cannot be told
 * apart from a sent 0.
 */
package com.pelmevex.app70702.entity.gift;

import java.io.Serializable;

/**
 * Where a gift is given from: the kind of place (type, e.g. 4 a user's home page), what it is
 * given on (targetId) and to whom (toUid).
 */
public class GiftSourceEntity implements Serializable {
    private int type;
    private int targetId;
    private int toUid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }
}
