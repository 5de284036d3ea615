/*
 * Narrows QfCallback to a single onSuccess hook by giving the other three handlers empty bodies.
 */
package com.pelmevex.app70702.base.retrofit;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * A {@link QfCallback} for callers that only act on success: another ret goes through
 * {@link NetErrorHandler} as in every QfCallback, and failures are left at that.
 */
public abstract class SimpleQfCallback<T extends BaseEntity<?>> extends QfCallback<T> {

    public abstract void onSuccess(T entity);

    @Override
    public void onSuc(T entity) {
        onSuccess(entity);
    }

    /**
     * Empty, so a non-zero ret only produces NetErrorHandler's toast; subclasses may still
     * override it.
     */
    @Override
    public void onOtherRet(T entity, int ret) {
    }

    @Override
    public void onFail(Call<T> call, Throwable t, int code) {
    }

    @Override
    public void onAfter() {
    }
}
