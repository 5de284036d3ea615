package com.pelmevex.app70702.util;

import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.base.retrofit.QfInterceptor;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import http.HttpLogInterceptor;
import api.ApiClient;
import network.HttpConfig;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import ssl.SslConfig;

public class HttpConfigurator {

    /**
     * 默认超时时间（秒）
     */
    public static final int DEFAULT_TIMEOUT_SECONDS = 30;

    /**
     * Every request goes to HostManager.HOST plus the "v5_0/" path, over HTTP/1.1 only, with all
     * four timeouts set to 30 s.
     */
    public static void initHttpClient(){
        HttpConfig config = new HttpConfig.HttpConfigBuilder()
                .baseUrl(HostManager.HOST + "v5_0/")
                .connectTimeout(DEFAULT_TIMEOUT_SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SECONDS)
                .callTimeout(DEFAULT_TIMEOUT_SECONDS)
                .debugMode(false)
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .addInterceptor(new QfInterceptor())
                .sslConfig(SslConfig.create())
                .retryOnConnectionFailure(true)
                .logInterceptor(new HttpLogInterceptor())
                .build();

        ApiClient.getInstance().init(config);
    }

    /**
     * Restores the 30 s default after setTimeout has changed it.
     */
    public static void setDefaultTimeout(){
        setTimeout(DEFAULT_TIMEOUT_SECONDS);
    }

    /**
     * 设置超时
     * @param second 超时时间
     */
    public static void setTimeout(int second){
        // Builds a new client from ApiClient's builder and replaces the current one, so only calls
        // made afterwards use the new timeouts.
        OkHttpClient.Builder builder = ApiClient.getInstance().newClientBuilder();
        builder.connectTimeout(second, TimeUnit.SECONDS);// 连接超时
        builder.writeTimeout(second, TimeUnit.SECONDS);// 写入超时
        builder.readTimeout(second, TimeUnit.SECONDS);// 读取超时
        builder.callTimeout(second, TimeUnit.SECONDS);// 调用超时
        ApiClient.getInstance().setClient(builder.build());
    }
}
