/*
 * Base Reactive Streams subscriber that splits a request's outcome into subclass callbacks:
 * onSuccess for each item, onOtherRet for a parsed BaseEntity, onFail with a code for other
 * failures, and onAfter at the end. On error it first logs to a file. A RetException's entity, or
 * a retrofit HttpException's error body parsed via the subclass's type argument, then goes through
 * NetErrorHandler before onOtherRet.
 */
package com.pelmevex.app70702.base.retrofit.rx;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.base.retrofit.NetErrorHandler;
import com.pelmevex.app70702.util.AndroidLogSaveManager;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.utilslibrary.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 描述：基于Rx的Subscriber封装
 */
public abstract class RxSubscriber<T> implements Subscriber<T> {

    // 请求成功码
    public static final int STATUS_SUCCESS = 200;
    /** 客户端网络引起的异常*/
    public static final int NO_NETWORK = -1000;
    public static final int OTHER_HTTP_CODE = -100;
    public static final int ERROR_MSG_MAX_LENGTH = 20;

    public static final String STATUS_SERVER_MAINTAIN = "5050";

    public String currentTimeStemp;

    @Override
    public void onSubscribe(Subscription subscription) {
        // Demands every item at once, so backpressure never throttles the upstream.
        subscription.request(Long.MAX_VALUE);
    }
    /**
     * 请求数据回来走 onNext
     */

    @Override
    public void onNext(T t) {
        try {
            onSuccess(t);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown by onSuccess is routed into onError, so it reaches onFail and
            // onAfter the same way a network failure does.
            onError(e);
        }

    }

    /**
     * 包括业务错误和解析错误都会走
     */
    @Override
    public void onError(Throwable e) {
        LogUtils.d("mayouli-->onError");
        try {
            AndroidLogSaveManager.getInstance().writeLogToTextFile("onError==message==" + e.getMessage()
                    + "\ncause==" + e.getCause());
            if(e instanceof RetException){// 请求成功，但是具体业务失败
                handleRet(((RetException)e).getBaseEntity(), "");
            } else{
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    Response response = httpException.response();
                    if(response!=null){
                        int code = response.raw().code();
                        ResponseBody responseBody = response.errorBody();
                        if(responseBody!=null){
                            // Reads T from the generic superclass. This works only when the
                            // concrete class directly extends RxSubscriber with a concrete type
                            // argument, such as new RxSubscriber<Foo>(){}; otherwise the cast
                            // throws and the catch below calls onFail.
                            Type finalNeedType = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                            BaseEntity baseEntity = JSON.parseObject(responseBody.string(), finalNeedType);
                            handleRet(baseEntity, response.raw().request().url().toString());
                        } else {
                            // An HTTP error without a body reports its raw status code, for
                            // example 404.
                            onFail(e, code);
                        }
                    } else {
                        onFail(e, OTHER_HTTP_CODE);
                    }
                } else {
                    onFail(e, OTHER_HTTP_CODE);
                }
            }
            LogUtils.e("请求失败" + e.getMessage());

        } catch (Exception ex) {
            // Any failure while handling the error, such as an unparsable body, reports the
            // original throwable with OTHER_HTTP_CODE, -100.
            onFail(e, OTHER_HTTP_CODE);
            ex.printStackTrace();
        }
        // Runs after every error path, mirroring onComplete, so onAfter fires whether the stream
        // ends by error or by completion.
        onAfter();
    }

    @Override
    public void onComplete() {
        onAfter();
        LogUtils.d("mayouli-->onComplete");
    }

    private void handleRet(BaseEntity baseEntity, String uri){
        int status = baseEntity.getRet();
        NetErrorHandler.handleRet(baseEntity, uri);

        onOtherRet(baseEntity, status);
    }
    /** 请求成功的回调*/
    protected abstract void onSuccess(T t);

    /**
     * 业务状态码不正确的情况
     */
    protected abstract void onOtherRet(BaseEntity baseEntity, int status);

    /**
     * 请求失败
     */
    protected abstract void onFail(Throwable e, int code);

    /** 请求完成后可以做的事情*/
    protected abstract void onAfter();



}
