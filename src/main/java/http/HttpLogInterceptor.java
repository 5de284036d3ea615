/*
 * Times and logs each request only while DebugMode is on, checked per request; with it off the
 * request passes through untimed.
 */
package http;

import com.cyrofen.base.wedgit.DebugMode;
import com.wangjing.utilslibrary.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** In debug mode, logs each request's method, URL, answer code and time taken. */
public class HttpLogInterceptor implements Interceptor {
    private static final String TAG = "HttpLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!DebugMode.isOn()) {
            return chain.proceed(request);
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Truncated to whole milliseconds: 1.9 ms logs as 1; reading the body is not included.
        long ms = (System.nanoTime() - start) / 1_000_000L;
        Logger.e(TAG, request.method() + " " + request.url() + " -> " + response.code() + " (" + ms + " ms)");
        return response;
    }
}
