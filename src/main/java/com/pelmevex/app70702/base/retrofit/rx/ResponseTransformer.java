/*
 * Unwraps BaseEntity responses inside a Flowable. handleResult returns a transformer that flatMaps
 * each envelope either to its data on success or to an error stream carrying a RetException, so
 * downstream code receives plain T values.
 */
package com.pelmevex.app70702.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

public class ResponseTransformer {

    /**
     * 处理返回的业务错误
     * @param <T>
     */
    public static <T> FlowableTransformer<BaseEntity<T>, T> handleResult() {
        return flowable -> flowable.flatMap(new ResponseFunction<T>());
    }

    /**
     * http请求回来的内容为 ：{“ret”：0(1),data:{}}
     * 根据ret 不同的情况，返回不同的流回调，并且转换为定义好的类型
     * 当ret = 0 时，为成功，其他情况为失败
     * 出现不是ret为0的时候，需要其他的错误处理，那么请在自己的onError里面处理
     * @param <T>
     */
    private static class ResponseFunction<T> implements Function<BaseEntity<T>, Flowable<T>> {
        @Override
        public Flowable<T> apply(BaseEntity<T> stringBaseEntity) throws Exception {
            int status = stringBaseEntity.getRet();
            String message = stringBaseEntity.getText();
            // A ret of 0 is the only success value; any other ret, such as 1, becomes an error.
            if (status == 0) {
                // Flowable.just rejects null, so a missing data field is replaced by a bare
                // Object.
                return Flowable.just(stringBaseEntity.getData() == null ? (T) new Object() : stringBaseEntity.getData());
            } else {
                return Flowable.error(new RetException(stringBaseEntity));
            }
        }
    }
}
