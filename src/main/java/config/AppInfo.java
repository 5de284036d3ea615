package config;

import android.os.Build;
import android.text.TextUtils;

/**
 * The site and build settings the app starts with (MyApplication.onCreate reads them from the
 * resources once), and the user agent the app's requests carry.
 */
public final class AppInfo {
    public static String appNamePinyin = "";
    public static String appName = "";
    public static String paiName = "";
    public static String forumName = "";
    public static String versionName = "";
    public static int siteId;
    public static String versionCode = "";
    public static String branch = "";
    public static String commitId = "";
    public static String innerVersion = "";
    public static String packageName = "";
    public static String host = "";
    public static boolean hasFindPassword;
    public static int im;
    public static String forumKey = "";
    public static String uploadKey = "";
    public static String privateKeyLeft = "";
    public static String privateKeyRight = "";
    public static String wxAppId = "";
    public static int launcherIcon;
    public static boolean openGdt;
    public static int styleId;
    public static String channel = "";
    public static String flavor = "";

    /** "QianFan;<app_name_pinyin>;<versionName>": sent with image and web requests. */
    public static String userAgent = "";
    /** What the web views add to their own user agent (the same text). */
    public static String USER_AGENT_SUFFIX = "";
    /** The device part of the user agent, added only once the privacy consent is stored. */
    public static String deviceInfo = "";

    private AppInfo() {
    }

    public static void init(String appNamePinyin, String appName, String paiName, String forumName,
                            String versionName, int siteId, String versionCode, String branch,
                            String commitId, String innerVersion, String packageName, String host,
                            boolean hasFindPassword, int im, String forumKey, String uploadKey,
                            String privateKeyLeft, String privateKeyRight, String wxAppId,
                            int launcherIcon, boolean openGdt, int styleId, String channel, String flavor) {
        AppInfo.appNamePinyin = appNamePinyin;
        AppInfo.appName = appName;
        AppInfo.paiName = paiName;
        AppInfo.forumName = forumName;
        AppInfo.versionName = versionName;
        AppInfo.siteId = siteId;
        AppInfo.versionCode = versionCode;
        AppInfo.branch = branch;
        AppInfo.commitId = commitId;
        AppInfo.innerVersion = innerVersion;
        AppInfo.packageName = packageName;
        AppInfo.host = host;
        AppInfo.hasFindPassword = hasFindPassword;
        AppInfo.im = im;
        AppInfo.forumKey = forumKey;
        AppInfo.uploadKey = uploadKey;
        AppInfo.privateKeyLeft = privateKeyLeft;
        AppInfo.privateKeyRight = privateKeyRight;
        AppInfo.wxAppId = wxAppId;
        AppInfo.launcherIcon = launcherIcon;
        AppInfo.openGdt = openGdt;
        AppInfo.styleId = styleId;
        AppInfo.channel = channel;
        AppInfo.flavor = flavor;
        // R.string.host is the host setting: every service of apiservice/ and the site's web pages go there.
        if (!TextUtils.isEmpty(host)) {
            HostConfig.HOST = host.endsWith("/") ? host : host + "/";
            HostConfig.BASE_URL = HostConfig.HOST;
        }
        userAgent = "QianFan;" + appNamePinyin + ";" + versionName;
        USER_AGENT_SUFFIX = userAgent;
    }

    /** Runs after the privacy consent: only then is the device named in the user agent. */
    public static void lateInit() {
        deviceInfo = Build.MANUFACTURER + " " + Build.MODEL + ";Android " + Build.VERSION.RELEASE;
        userAgent = "QianFan;" + appNamePinyin + ";" + versionName + ";" + deviceInfo;
        USER_AGENT_SUFFIX = userAgent;
    }
}
