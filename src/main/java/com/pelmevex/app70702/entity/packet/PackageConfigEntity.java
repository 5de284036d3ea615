/*
 * Holds the red packets' limits from the server as a serializable bean read through getters.
 */
package com.pelmevex.app70702.entity.packet;

import java.io.Serializable;

/** The red packets' limits (package/config): the least and most a packet may hold, in yuan, and the most shares. */
public class PackageConfigEntity implements Serializable {
    /**
     * min and max stay strings, so comparing an entered amount against them needs parsing first;
     * max_num is already an int.
     */
    private String min;
    private String max;
    private int max_num;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public int getMax_num() {
        return max_num;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }
}
