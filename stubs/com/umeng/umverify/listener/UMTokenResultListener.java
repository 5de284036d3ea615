package com.umeng.umverify.listener;

/** Stand-in for Umeng one-click login (umverify, not served): the token (or failure) as JSON text. */
public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
