/*
 * Adapts QfCallback to one method: onSuc forwards to onSuccess, and the other three overrides are
 * empty.
 */
package net;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.base.retrofit.QfCallback;

import retrofit2.Call;

/**
 * A request callback for callers that only act on success (onSuccess, when ret is 0); other
 * answers and failures are left alone.
 */
public abstract class ResultCallback<T extends BaseEntity<?>> extends QfCallback<T> {

    public abstract void onSuccess(T entity);

    @Override
    public void onSuc(T entity) {
        onSuccess(entity);
    }

    /**
     * Error rets, failures and the after-call step are ignored unless a subclass overrides these
     * methods in turn.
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
