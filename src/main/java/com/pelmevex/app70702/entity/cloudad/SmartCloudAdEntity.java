/*
 * Holds a feed slot's settings as public fields that are read directly; only position_type also
 * has a getter and setter. The times stay strings here, full_screen and timeout are ints that
 * default to 0, and retry is an Object whose concrete type is whatever the parser produced.
 */
package com.pelmevex.app70702.entity.cloudad;

import java.io.Serializable;
import java.util.List;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class SmartCloudAdEntity implements Serializable { // generated-by-wt-c
    public int position_type;
    /** What CloudAdUtils reads: the slot's times, full-screen flag and timeout, and the fallback module (retry). */
    public String expire_at;
    public String start_at;
    public int full_screen;
    public String time;
    public int timeout;
    public Object retry;

    public int getPosition_type() {
        return position_type;
    }

    public void setPosition_type(int position_type) {
        this.position_type = position_type;
    }
}
