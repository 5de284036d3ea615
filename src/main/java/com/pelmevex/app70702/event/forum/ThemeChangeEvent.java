/*
 * Pairs a change-flag string with a type id; both are set only by setters, so they start as null
 * and 0.
 */
package com.pelmevex.app70702.event.forum;

public class ThemeChangeEvent {
    private String changeFlag;
    private int typeId;

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
