package siteconfig;

import prefs.PrefsStore;

/**
 * The site's switches that the start-up config (StartActivity) stores: the start ad and its
 * interval, the service account whose messages get a notification of their own; and whether the
 * user has agreed to the privacy policy (read once in MyApplication.onCreate).
 */
public final class SiteConfig {
    public static final String KEY_START_AD_SWITCH = "start_ad_switch";
    public static final String KEY_START_AD_INTERVAL = "start_ad_interval";
    public static final String KEY_SERVICE_ACCOUNT_ID = "service_account_id";

    public static boolean privacyAgreed;

    private static final SiteConfig INSTANCE = new SiteConfig();

    private SiteConfig() {
    }

    public static SiteConfig getInstance() {
        return INSTANCE;
    }

    /** 1: the start ad is shown again when the app comes back to the front. */
    public int getStartAdSwitch() {
        return PrefsStore.getInstance().getInt(KEY_START_AD_SWITCH, 0);
    }

    /** Seconds the app must have been in the background before the start ad shows again. */
    public int getStartAdInterval() {
        return PrefsStore.getInstance().getInt(KEY_START_AD_INTERVAL, 0);
    }

    /** The IM account of the site's service account ("" when the site has none). */
    public String getServiceAccountId() {
        return PrefsStore.getInstance().getString(KEY_SERVICE_ACCOUNT_ID, "");
    }
}
