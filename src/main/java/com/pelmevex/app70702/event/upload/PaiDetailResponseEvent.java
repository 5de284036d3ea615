/*
 * Wraps one ModuleDataEntity.DataEntity for a receiver. The field is package-private, and its
 * setter can also replace it.
 */
package com.pelmevex.app70702.event.upload;

import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;

public class PaiDetailResponseEvent {

    ModuleDataEntity.DataEntity dataEntity;

    public PaiDetailResponseEvent(ModuleDataEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public ModuleDataEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(ModuleDataEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }
}
