/*
 * An empty Serializable class whose static DataEntity is also empty.
 */
package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;

public class ForumInitEntity implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
