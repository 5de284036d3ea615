package com.hyphenate;

/**
 * Stand-in for the Hyphenate IM SDK's callback (native code and its server can't be had here):
 * how an asynchronous IM operation reports back.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
