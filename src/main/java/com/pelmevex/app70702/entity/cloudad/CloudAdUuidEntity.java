/*
 * A single public String field, null until set, with no accessors.
 */
package com.pelmevex.app70702.entity.cloudad;

import java.io.Serializable;

/** The member id the cloud ad service gives the device (ad/member). */
public class CloudAdUuidEntity implements Serializable {
    public String uuid;
}
