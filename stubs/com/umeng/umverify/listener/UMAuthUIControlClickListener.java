package com.umeng.umverify.listener;

import android.content.Context;

/** Stand-in for Umeng one-click login (umverify): clicks on the SDK's own login page. */
public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
