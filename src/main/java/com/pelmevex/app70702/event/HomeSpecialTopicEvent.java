/*
 * Event wrapping one ExtEntity nested in ModuleDataEntity.DataEntity. It is passed in the
 * constructor and can be replaced with the setter.
 */
package com.pelmevex.app70702.event;

import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;

public class HomeSpecialTopicEvent {
    private ModuleDataEntity.DataEntity.ExtEntity extEntity;

    public HomeSpecialTopicEvent(ModuleDataEntity.DataEntity.ExtEntity extEntity) {
        this.extEntity = extEntity;
    }

    public ModuleDataEntity.DataEntity.ExtEntity getExtEntity() {
        return extEntity;
    }

    public void setExtEntity(ModuleDataEntity.DataEntity.ExtEntity extEntity) {
        this.extEntity = extEntity;
    }
}
