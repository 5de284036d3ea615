/*
 * Declares an empty Serializable class and an empty static GroupPendData within it.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class GroupPendEntity implements Serializable {
    public static class GroupPendData implements Serializable {
    }
}
