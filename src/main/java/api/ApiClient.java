/*
 * Holds no state: getInstance and getClient return the same object, getService is create, and each
 * method forwards straight to RetrofitUtils.getInstance(). Changes made on the builder from
 * newClientBuilder take effect only once a client built from it is passed to setClient.
 */
package api;

import com.wangjing.retrofitutils.RetrofitUtils;

import okhttp3.OkHttpClient;

/**
 * The name many callers give the app's HTTP client: every service comes from
 * {@link RetrofitUtils#creatBaseApi}, against the host setting.
 */
public final class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public static ApiClient getClient() {
        return INSTANCE;
    }

    /** A service of apiservice/. */
    public <T> T create(Class<T> service) {
        return RetrofitUtils.getInstance().creatBaseApi(service);
    }

    public <T> T getService(Class<T> service) {
        return create(service);
    }

    /** A builder of the HTTP client in use, to change settings such as timeouts. */
    public OkHttpClient.Builder newClientBuilder() {
        return RetrofitUtils.getInstance().newClientBuilder();
    }

    /** Services created from now on use this client. */
    public void setClient(OkHttpClient client) {
        RetrofitUtils.getInstance().setClient(client);
    }
}
