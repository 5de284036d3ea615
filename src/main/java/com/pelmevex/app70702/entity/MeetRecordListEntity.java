/*
 * Serializable row with public fields, read directly with no getters. The person sits two levels
 * down in user.data, so a reader must check both user and data for null.
 */
package com.pelmevex.app70702.entity;

import com.pelmevex.app70702.entity.home.DatingHomeHeaderEntity;

import java.io.Serializable;

/**
 * A row of the dating footprints: the person (user.data), how many visits (times_desc) and the
 * last one (last_access_desc). The first commit lacks it: the members DatingFootprintAdapter reads.
 */
public class MeetRecordListEntity implements Serializable {
    /**
     * Null when the row came without a user object, in which case user.data cannot be read.
     */
    public User user;
    public String times_desc;
    public String last_access_desc;

    public static class User implements Serializable {
        public DatingHomeHeaderEntity data;
    }
}
