/*
 * Stores the SDK's start settings in a singleton: init records them all under the instance lock
 * and marks the instance initialized, and the getters hand them back, giving null or false before
 * init.
 */
package contentsdk;

import android.app.Application;

/**
 * The app's side of the first generation of the cloud content SDK (CSJ): the settings it is started
 * with (R.integer.cloud_content_open, assets/SDK_CSJ_Setting.json). The SDK itself has no desktop
 * build (DEPS.md): the settings are kept, and the content pages read them.
 */
public class ContentSdk {
    /**
     * Created eagerly; ContentSdkV2 makes its own instance, so the two never share fields.
     */
    private static final ContentSdk INSTANCE = new ContentSdk();

    private Application application;
    private String appId;
    private boolean privacyAgreed;
    private String siteId;
    private String appName;
    private boolean debug;
    private String settingFile;
    private String appNamePinyin;
    private int versionCode;
    private boolean initialized;

    /**
     * Protected, which lets ContentSdkV2 extend the class; callers elsewhere use getInstance.
     */
    protected ContentSdk() {
    }

    public static ContentSdk getInstance() {
        return INSTANCE;
    }

    /**
     * Every call replaces all the settings, so the latest call wins.
     */
    public synchronized void init(Application application, String appId, boolean privacyAgreed, String siteId,
                                  String appName, boolean debug, String settingFile, String appNamePinyin, int versionCode) {
        this.application = application;
        this.appId = appId;
        this.privacyAgreed = privacyAgreed;
        this.siteId = siteId;
        this.appName = appName;
        this.debug = debug;
        this.settingFile = settingFile;
        this.appNamePinyin = appNamePinyin;
        this.versionCode = versionCode;
        initialized = true;
    }

    /**
     * Becomes true at the end of init and is never set back to false.
     */
    public boolean isInitialized() {
        return initialized;
    }

    public String getAppId() {
        return appId;
    }

    public String getSiteId() {
        return siteId;
    }

    public boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public String getSettingFile() {
        return settingFile;
    }
}
