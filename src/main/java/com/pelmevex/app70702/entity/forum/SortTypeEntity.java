/*
 * An empty Serializable class that nests an empty static DataBean.
 */
package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;

public class SortTypeEntity implements Serializable {
    public static class DataBean implements Serializable {
    }
}
