/*
 * Event for a home channel column edit, carrying a column entity, its current position and a type
 * string. The constructor sets all three, and setters can replace them.
 */
package com.pelmevex.app70702.event;

import com.pelmevex.app70702.entity.column.HomeColumnsEntity;

/**
 * 首页频道栏目编辑
 */
public class ColumnResultEvent {

    /**
     * The null initializer is always overwritten by the constructor, so entity is whatever the
     * caller passed.
     */
    private HomeColumnsEntity entity = null;
    private int currentPosition;
    private String type;

    public ColumnResultEvent(HomeColumnsEntity entity, int currentPosition, String type) {
        this.entity = entity;
        this.currentPosition = currentPosition;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public HomeColumnsEntity getEntity() {
        return entity;
    }

    public void setEntity(HomeColumnsEntity entity) {
        this.entity = entity;
    }
}
