/*
 * Turns the four reactive-streams Subscriber signals into four abstract callbacks that subclasses
 * implement. It keeps no state: each signal is forwarded as it arrives.
 */
package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.base.retrofit.rx.RetException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;

/**
 * Ends a request stream made with ResponseTransformer.handleResult(): onSuccess with the data,
 * onOtherRet with the whole entity when ret is not 0, onFail with the HTTP code (0 for a network
 * failure), then onAfter.
 */
public abstract class BaseObserver<T> implements Subscriber<T> {

    @Override
    public void onSubscribe(Subscription subscription) {
        // Long.MAX_VALUE asks for an unbounded stream, so the upstream never waits for more
        // demand.
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Throwable e) {
        if (e instanceof RetException) {
            // The cast is unchecked: the entity's data type is assumed to match T.
            BaseEntity<T> entity = (BaseEntity<T>) ((RetException) e).getBaseEntity();
            onOtherRet(entity, entity.getRet());
        } else {
            // Only HttpException carries a status code; any other failure, such as an IOException,
            // is reported with code 0.
            onFail(e, e instanceof HttpException ? ((HttpException) e).code() : 0);
        }
        // onAfter follows onOtherRet or onFail here, and onComplete also calls it, so it runs once
        // whichever way the stream ends.
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
    }

    public abstract void onSuccess(T t);

    public abstract void onOtherRet(BaseEntity<T> data, int code);

    public abstract void onFail(Throwable e, int code);

    public abstract void onAfter();
}
