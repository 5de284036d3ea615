/*
 * T fixes the type of data for each response. Because T is erased at runtime, parsing needs the
 * full parameterized type.
 */
package com.pelmevex.app70702.entity.cloudad;

import java.io.Serializable;

/** The cloud ad service's answer envelope: its code, text and data. */
public class CloudAdBaseEntity<T> implements Serializable {
    public int ret;
    public String text;
    public T data;
}
