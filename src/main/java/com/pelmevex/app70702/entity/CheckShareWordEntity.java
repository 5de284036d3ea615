/*
 * Serializable type with an empty nested DataBean; neither class has any fields.
 */
package com.pelmevex.app70702.entity;

import java.io.Serializable;

public class CheckShareWordEntity implements Serializable {
    public static class DataBean implements Serializable {
    }
}
