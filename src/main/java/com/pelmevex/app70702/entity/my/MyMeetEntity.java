/*
 * An empty serializable holder whose nested list type declares no fields.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class MyMeetEntity implements Serializable {
    public static class MyMeetList implements Serializable {
    }
}
