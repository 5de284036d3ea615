package com.wangjing.retrofitutils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.pelmevex.app70702.base.retrofit.DynamicTimeOut;
import com.pelmevex.app70702.base.retrofit.HostManager;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Invocation;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's HTTP client: the services of apiservice/ are created against
 * {@code HostManager.HOST + "v5_0/"}, with fastjson bodies, RxJava2 Flowables and the timeouts
 * that {@link DynamicTimeOut} gives single endpoints.
 */
public final class RetrofitUtils {
    private static final RetrofitUtils INSTANCE = new RetrofitUtils();

    private OkHttpClient client;
    private Retrofit retrofit;
    private String baseUrl;

    private RetrofitUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(RetrofitUtils::applyDynamicTimeOut)
                .build();
    }

    public static RetrofitUtils getInstance() {
        return INSTANCE;
    }

    /** A service of apiservice/ against the host setting as it is now. */
    public synchronized <T> T creatBaseApi(Class<T> service) {
        String url = HostManager.HOST + "v5_0/";
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /** A builder of the client in use, to change settings such as timeouts. */
    public synchronized OkHttpClient.Builder newClientBuilder() {
        return client.newBuilder();
    }

    /** Services created from now on use this client. */
    public synchronized void setClient(OkHttpClient client) {
        this.client = client;
        this.retrofit = null;
    }

    private static okhttp3.Response applyDynamicTimeOut(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Invocation invocation = request.tag(Invocation.class);
        DynamicTimeOut timeOut = invocation == null ? null : invocation.method().getAnnotation(DynamicTimeOut.class);
        if (timeOut == null) {
            return chain.proceed(request);
        }
        return chain.withConnectTimeout(timeOut.timeout(), TimeUnit.SECONDS)
                .withReadTimeout(timeOut.timeout(), TimeUnit.SECONDS)
                .withWriteTimeout(timeOut.timeout(), TimeUnit.SECONDS)
                .proceed(request);
    }
}
