/*
 * Carries requests made for scripts: proxyRequest posts to any absolute URL given as @Url with
 * headers from the caller, and getQiNiuFullPath asks the backend for re-download links to uploaded
 * images.
 */
package com.pelmevex.app70702.apiservice;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PrivateUrlsEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Api的js服务
 */
public interface JsService {

    //代理请求
    @POST
    Flowable<Response<String>> proxyRequest(@Url String url, @HeaderMap Map<String, Object> headers, @Body Map<String, Object> params);

    /**
     * Works like the three-argument overload but sends no body. Because the result is
     * Response<String>, non-2xx statuses arrive as values and not as Flowable errors.
     */
    @POST
    Flowable<Response<String>> proxyRequest(@Url String url, @HeaderMap Map<String, Object> headers);

    //获取上传图片二次下载的链接
    @POST("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getQiNiuFullPath(@Body Map<String, Object> params);
}
