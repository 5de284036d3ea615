package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common; its served builds fail this JVM's
 * verifier, "Expecting a stackmap frame"). There is no Umeng service here to start, and the UMID
 * is issued by Umeng's server, which can't be reached, so it stays empty.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static String getUMIDString(Context context) {
        return "";
    }
}
