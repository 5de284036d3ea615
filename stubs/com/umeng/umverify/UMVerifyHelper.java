package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

/**
 * Stand-in for Umeng one-click login (umverify: the carrier's number check, native and not
 * served). This device has no carrier to ask, so the environment check and the page warm-up
 * answer "not supported" (code 600024) through the listeners, on the main thread, and the app
 * falls back to its SMS/password login.
 */
public class UMVerifyHelper {
    public static final String CODE_ENV_NOT_SUPPORTED = "600024";
    private static final String VENDOR = "none";

    private static UMVerifyHelper instance;

    private UMTokenResultListener authListener;
    private UMAuthUIControlClickListener uiClickListener;
    private String sdkInfo = "";
    private boolean loggerEnable;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.authListener = listener;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper(listener);
        } else {
            instance.authListener = listener;
        }
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.authListener = listener;
    }

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    private static String failure() {
        return "{\"code\":\"" + CODE_ENV_NOT_SUPPORTED + "\",\"msg\":\"终端不支持认证\",\"vendorName\":\"" + VENDOR + "\"}";
    }

    /** Checks whether one-click login can run here: never on this device. */
    public void checkEnvAvailable(int type) {
        final UMTokenResultListener listener = authListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed(failure()));
        }
    }

    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onTokenFailed(VENDOR, failure()));
        }
    }
}
