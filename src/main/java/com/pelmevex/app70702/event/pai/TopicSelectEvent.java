/*
 * Carries the clicked topic's data and a selected flag. They start at null and false and are
 * filled by setters.
 */
package com.pelmevex.app70702.event.pai;

import com.pelmevex.app70702.entity.pai.TopicEntity;

/**
 * 话题搜索页点击话题
 */
public class TopicSelectEvent {

    private TopicEntity.DataEntity dataEntity;

    private boolean isSlected;

    public TopicEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(TopicEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public boolean isSlected() {
        return isSlected;
    }

    public void setSlected(boolean slected) {
        isSlected = slected;
    }
}
