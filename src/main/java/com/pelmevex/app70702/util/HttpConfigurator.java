/*
 * Configures the OkHttp client held by the shared ApiClient. initHttpClient builds the full client
 * with uniform timeouts, HTTP/1.1 only, connection retry and two interceptors. setTimeout and
 * setDefaultTimeout replace that client with one built from a fresh builder with only its four
 * timeouts changed.
 */
package com.pelmevex.app70702.util;

import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.base.retrofit.QfInterceptor;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import http.HttpLogInterceptor;
import api.ApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class HttpConfigurator {

    /**
     * 默认超时时间（秒）
     */
    public static final int DEFAULT_TIMEOUT_SECONDS = 30;

    /**
     * The connect, write, read and whole-call timeouts are all 30 seconds. QfInterceptor is added
     * before HttpLogInterceptor, so it runs first on each outgoing request.
     */
    public static void initHttpClient(){
        // ApiClient is RetrofitUtils' client: its base URL is HostManager.HOST + "v5_0/"; the platform's TLS is used.
        OkHttpClient.Builder config = ApiClient.getInstance().newClientBuilder()
                .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .callTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .addInterceptor(new QfInterceptor())
                .retryOnConnectionFailure(true)
                .addInterceptor(new HttpLogInterceptor());

        ApiClient.getInstance().setClient(config.build());
    }

    public static void setDefaultTimeout(){
        setTimeout(DEFAULT_TIMEOUT_SECONDS);
    }

    /**
     * 设置超时
     * @param second 超时时间
     */
    public static void setTimeout(int second){
        // Only the four timeouts are set on the builder returned by newClientBuilder. The protocol
        // list, retry flag and interceptors added in initHttpClient are not added here, so what
        // the new client keeps depends on that builder.
        OkHttpClient.Builder builder = ApiClient.getInstance().newClientBuilder();
        builder.connectTimeout(second, TimeUnit.SECONDS);// 连接超时
        builder.writeTimeout(second, TimeUnit.SECONDS);// 写入超时
        builder.readTimeout(second, TimeUnit.SECONDS);// 读取超时
        builder.callTimeout(second, TimeUnit.SECONDS);// 调用超时
        ApiClient.getInstance().setClient(builder.build());
    }
}
