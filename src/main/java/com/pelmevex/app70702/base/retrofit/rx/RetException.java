/*
 * Exception that carries the whole BaseEntity of a non-zero ret response, so an error handler can
 * read its fields rather than only a message.
 */
package com.pelmevex.app70702.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;

public class RetException extends Exception {
    BaseEntity baseEntity;

    public RetException(BaseEntity baseEntity) {
        this.baseEntity = baseEntity;
    }

    public BaseEntity getBaseEntity() {
        return baseEntity;
    }

    public void setBaseEntity(BaseEntity baseEntity) {
        this.baseEntity = baseEntity;
    }
}
