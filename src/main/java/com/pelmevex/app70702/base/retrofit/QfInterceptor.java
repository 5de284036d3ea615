/*
 * An OkHttp interceptor that copies each outgoing request, sets the User-Agent and authorization
 * headers on the copy and passes it down the chain.
 */
package com.pelmevex.app70702.base.retrofit;

import android.text.TextUtils;

import java.io.IOException;

import config.AppInfo;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import user.UserManager;

/**
 * Names the app on every request: its user agent, and the signed-in user's token.
 */
public class QfInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(AppInfo.userAgent)) {
            // header() replaces any value already set. All spaces are removed, so "A B C" is sent
            // as "ABC".
            builder.header("User-Agent", AppInfo.userAgent.replaceAll(" ", ""));
        }
        // The token is added only for a signed-in user with a non-empty token; otherwise the
        // request keeps whatever authorization header it already had.
        if (UserManager.getInstance().isLogin()) {
            String token = UserManager.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                builder.header("authorization", token);
            }
        }
        return chain.proceed(builder.build());
    }
}
