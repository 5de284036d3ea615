/*
 * Event built in one constructor call from a tag and eight int values, with getters only. Once
 * created, nothing outside the class can change it.
 */
package com.pelmevex.app70702.event;

/**
 * Function:分类一级页面返回的事件
 */
public class ClassifyDetailEvent {
    private String tag;
    private int source_id;
    private int author_id;
    private int is_collect;
    private int can_get_envelope;
    private int category_id;
    private int group_id;
    private int envelope_id;
    private int share_envelope;

    /**
     * The eight values after tag are all ints, so swapping two arguments still compiles. The order
     * must be source_id, author_id, is_collect, can_get_envelope, category_id, group_id,
     * envelope_id, share_envelope.
     */
    public ClassifyDetailEvent(String tag, int source_id, int author_id, int is_collect, int can_get_envelope, int category_id, int group_id, int envelope_id, int share_envelope) {
        this.tag = tag;
        this.source_id = source_id;
        this.author_id = author_id;
        this.is_collect = is_collect;
        this.can_get_envelope = can_get_envelope;
        this.category_id = category_id;
        this.group_id = group_id;
        this.envelope_id = envelope_id;
        this.share_envelope = share_envelope;
    }

    /**
     * Returned as given, possibly null; no empty-string default is applied here.
     */
    public String getTag() {
        return tag;
    }

    public int getSource_id() {
        return source_id;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getCan_get_envelope() {
        return can_get_envelope;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getEnvelope_id() {
        return envelope_id;
    }

    public int getShare_envelope() {
        return share_envelope;
    }
}
