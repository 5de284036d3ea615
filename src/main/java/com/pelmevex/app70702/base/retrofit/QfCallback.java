/*
 * onResponse and onFailure both end in a finally that calls onAfter, so subclass cleanup placed
 * there runs on every outcome, even when a handler throws. The ret check runs only after the HTTP
 * status and the body have passed.
 */
package com.pelmevex.app70702.base.retrofit;

import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the app's calls that answer a {@link BaseEntity}: onSuc when ret is 0, onOtherRet
 * with the ret otherwise, onFail on an HTTP or network failure,
 * and onAfter last in every case.
 */
public abstract class QfCallback<T extends BaseEntity<?>> implements Callback<T> {

    public abstract void onSuc(T entity);

    public abstract void onOtherRet(T entity, int ret);

    /** code is the HTTP status, or -1 when no response came. */
    public abstract void onFail(Call<T> call, Throwable t, int code);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T entity = response.body();
            // A 2xx reply with no body also counts as a failure; for example, a 204 reply leads to
            // onFail with code 204.
            if (!response.isSuccessful() || entity == null) {
                onFail(call, new IllegalStateException("HTTP " + response.code()), response.code());
            } else if (entity.getRet() == 0) {
                onSuc(entity);
            } else {
                // The user sees the ret text before onOtherRet runs, so subclasses need not show
                // it again.
                NetErrorHandler.handleRet(entity, call.request().url().toString());
                onOtherRet(entity, entity.getRet());
            }
        } catch (Exception e) {
            onFail(call, e, response.code());
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            // -1 marks that no response arrived at all, as after a timeout or with no network.
            onFail(call, t, -1);
        } finally {
            onAfter();
        }
    }
}
