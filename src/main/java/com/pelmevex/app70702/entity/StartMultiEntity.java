/*
 * Bundles the two start-page inputs, an ad module list and an InitStartEntity, into one object so
 * they can be passed on together; both are set by the constructor and replaced by setters.
 */
package com.pelmevex.app70702.entity;

import com.pelmevex.app70702.entity.InitStartEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * 启动页的合并
 */
public class StartMultiEntity {

    private List<ModuleItemEntity> adListEntity;

    private InitStartEntity initStartEntity;

    /**
     * Keeps the given list reference itself, so later changes to that list show through here.
     */
    public StartMultiEntity(List<ModuleItemEntity> adListEntity, InitStartEntity initStartEntity) {
        this.adListEntity = adListEntity;
        this.initStartEntity = initStartEntity;
    }

    public List<ModuleItemEntity> getAdListEntity() {
        return adListEntity;
    }

    public InitStartEntity getInitStartEntity() {
        return initStartEntity;
    }

    public void setAdListEntity(List<ModuleItemEntity> adListEntity) {
        this.adListEntity = adListEntity;
    }

    public void setInitStartEntity(InitStartEntity initStartEntity) {
        this.initStartEntity = initStartEntity;
    }
}
