/*
 * Starts Umeng's common SDK at most once per process, guarded by a static flag under the class
 * lock, with the app key and message secret read from the manifest's meta-data.
 */
package thirdparty;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrofen.base.wedgit.DebugMode;
import com.umeng.commonsdk.UMConfigure;

import config.AppInfo;

/**
 * Starts the third-party SDKs that may only run once the user has agreed to the privacy policy
 * (MyApplication.lateInit): Umeng's common SDK, with the app key and push secret the manifest
 * gives (meta-data UMENG_APPKEY, UMENG_MESSAGE_SECRET) and the build's channel. A build without
 * an app key starts none.
 */
public final class SdkInitializer {
    /**
     * Set only after UMConfigure.init has run, so a build without an app key reads the manifest
     * again on every call and stays uninitialized.
     */
    private static boolean initialized;

    private SdkInitializer() {
    }

    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        String appKey = metaData(application, "UMENG_APPKEY");
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        UMConfigure.setLogEnabled(DebugMode.isOn());
        // The message secret is passed as found; missing meta-data gives an empty string here.
        UMConfigure.init(application, appKey, AppInfo.channel, UMConfigure.DEVICE_TYPE_PHONE,
                metaData(application, "UMENG_MESSAGE_SECRET"));
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    private static String metaData(Application application, String key) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // Meta-data may hold numbers or booleans, so the value is read as an Object and turned
            // into text; a missing bundle or key gives "".
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
