/*
 * An empty Serializable class with an empty static DataEntity nested inside it.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class GroupInformEntity implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
