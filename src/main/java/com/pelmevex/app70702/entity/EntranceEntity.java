/*
 * Wraps an Entrance config with a flag telling whether the entry is a cancellation; both fields
 * start unset, null and false, until their setters run.
 */
package com.pelmevex.app70702.entity;

import com.cyrofen.skinlibrary.bean.config.Entrance;

public class EntranceEntity {
    private Entrance entrance;

    private boolean isCancel; //是否是取消

    public Entrance getEntrance() {
        return entrance;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }
}
