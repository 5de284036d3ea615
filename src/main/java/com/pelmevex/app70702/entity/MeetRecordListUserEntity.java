/*
 * Serializable wrapper around one DatingHomeHeaderEntity, reached through getData.
 */
package com.pelmevex.app70702.entity;

import com.pelmevex.app70702.entity.home.DatingHomeHeaderEntity;

import java.io.Serializable;

/**
 * A row of the user's meet lists (MyMeetActivity): the person. The first commit lacks it: the
 * members MyMeetFragmentAdapter reads.
 */
public class MeetRecordListUserEntity implements Serializable {
    /**
     * Null until set. The getter returns the stored object itself, not a copy.
     */
    private DatingHomeHeaderEntity data;

    public DatingHomeHeaderEntity getData() {
        return data;
    }

    public void setData(DatingHomeHeaderEntity data) {
        this.data = data;
    }
}
