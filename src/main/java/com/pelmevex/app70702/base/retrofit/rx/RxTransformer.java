/*
 * Transformer that moves subscription work onto the io scheduler and delivers items and terminal
 * events on the Android main thread.
 */
package com.pelmevex.app70702.base.retrofit.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformer {

    public static <T> FlowableTransformer<T, T> transform() {
        return flowable -> flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
