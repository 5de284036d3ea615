/*
 * Built once through its constructor, which takes every value; the fields are final and there are
 * no setters.
 */
package com.pelmevex.app70702.entity.live;

import java.io.Serializable;

/** A user shown in a ranking row (id, avatar and the rest of the row's texts); all null for the "more" placeholder. */
public class userBean implements Serializable {
    public final Integer uid;
    public final Integer user_id;
    public final String avatar;
    public final String[] extra;

    public userBean(Integer uid, Integer user_id, String avatar, String a, String b, String c, String d, String e, String f, String g, String h) {
        this.uid = uid;
        this.user_id = user_id;
        this.avatar = avatar;
        // Packs the eight trailing values in order, a at index 0 through h at index 7; the array
        // reference is final, but its slots can still be changed.
        this.extra = new String[]{a, b, c, d, e, f, g, h};
    }
}
