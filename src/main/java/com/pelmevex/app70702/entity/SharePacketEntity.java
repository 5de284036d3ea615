/*
 * An empty Serializable class with an empty static DataEntity inside it, which serializes on its
 * own.
 */
package com.pelmevex.app70702.entity;

import java.io.Serializable;

public class SharePacketEntity implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
