/*
 * Both constructors leave a non-null InitIndexEntity. The empty one uses the field initializer,
 * and the other replaces null with a fresh instance. The setter stores its argument exactly as
 * given.
 */
package com.cyrofen.base.entity;

import com.pelmevex.app70702.entity.InitIndexEntity;

import java.io.Serializable;

/**
 * The base settings as loaded: the site's init/index answer.
 */
public class BaseSettingDataEntity implements Serializable {
    private InitIndexEntity initIndexEntity = new InitIndexEntity();

    public BaseSettingDataEntity() {
    }

    public BaseSettingDataEntity(InitIndexEntity initIndexEntity) {
        this.initIndexEntity = initIndexEntity == null ? new InitIndexEntity() : initIndexEntity;
    }

    public InitIndexEntity getInitIndexEntity() {
        return initIndexEntity;
    }

    public void setInitIndexEntity(InitIndexEntity initIndexEntity) {
        this.initIndexEntity = initIndexEntity;
    }
}
