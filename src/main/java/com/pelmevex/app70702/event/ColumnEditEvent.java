/*
 * Event holding two strings, a flag and an edit value. The constructor takes the flag first, then
 * the edit value, and the flag accessors drop the m prefix.
 */
package com.pelmevex.app70702.event;

public class ColumnEditEvent {


    public ColumnEditEvent(String mFlag, String mEdit) {
        this.mEdit = mEdit;
        this.mFlag = mFlag;
    }

    private String mEdit;
    private String mFlag;

    public String getmEdit() {
        return mEdit;
    }

    public void setmEdit(String mEdit) {
        this.mEdit = mEdit;
    }

    public String getFlag() {
        return mFlag;
    }

    public void setFlag(String mFlag) {
        this.mFlag = mFlag;
    }
}
