package com.umeng.umverify.listener;

/** Stand-in for Umeng one-click login (umverify): the outcome of warming up the login page. */
public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
