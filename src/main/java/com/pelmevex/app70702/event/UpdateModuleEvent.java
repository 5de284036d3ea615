/*
 * Event wrapping one ModuleItemEntity that is passed in the constructor and can be replaced
 * through the setter.
 */
package com.pelmevex.app70702.event;

import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

public class UpdateModuleEvent {
    private ModuleItemEntity entity;

    public UpdateModuleEvent(ModuleItemEntity entity) {
        this.entity = entity;
    }

    public ModuleItemEntity getEntity() {
        return entity;
    }

    public void setEntity(ModuleItemEntity entity) {
        this.entity = entity;
    }
}
