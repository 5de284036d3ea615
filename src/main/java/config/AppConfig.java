/*
 * Gathers the app's configuration behind one class. Static fields are fixed when the class loads
 * (screen size, folder paths, build values from resources) and fall back to 0, "" or a temp folder
 * when no Context is there yet. Mutable static switches are shared across the app, and instance
 * methods on the singleton forward to BaseSettingUtils to load, reset and read server settings,
 * several of them aliases of one another. Since the static values are computed once, loading this
 * class before ActivityUtil has a Context leaves them at their fallbacks for the whole process.
 */
package config;

import android.content.Context;
import android.content.res.Resources;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.myinterface.BaseSettingObserver;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.wangjing.utilslibrary.ActivityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's configuration: the site's build settings and local folders (static fields), the
 * switches the app sets while it runs, and the site's base settings that the server sends
 * (init/index, kept by {@link BaseSettingUtils}): a getter reads the setting of the same name
 * (getGoldName reads gold_name; getRegistMode and getThirdLoginBindMode read register_mode and
 * bind_phone_mode, the one name of each), 0 or "" while it is not loaded or not sent.
 */
public final class AppConfig {
    /**
     * The only instance; its methods keep no state of their own and forward to BaseSettingUtils.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    /**
     * Read from the system Resources at class load, so they hold the display size at that moment
     * and never change afterwards.
     */
    public static final int SCREENWIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int SCREENHEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;

    /** The app's folders, under its external files dir (its files dir when there is none). */
    public static final String BASE_DIR = baseDir();
    /**
     * Static fields initialize in textual order, so BASE_DIR must stay above these; each path ends
     * with a separator, e.g. <base>/image/.
     */
    public static final String IMAGE_DIR = BASE_DIR + "image" + File.separator;
    public static final String TEMP = BASE_DIR + "temp" + File.separator;
    public static final String VIDEO_LOCAL_FOLDER = BASE_DIR + "video" + File.separator;
    public static final String VIDEO_RECORD_FOLDER = BASE_DIR + "video_record" + File.separator;
    public static final String VIDEO_COVER_CACHE_FOLDER = BASE_DIR + "video_cover" + File.separator;
    public static final String LOG_TEXT_PARENT = BASE_DIR + "log" + File.separator;
    public static final String LOG_TEXT = LOG_TEXT_PARENT + "text" + File.separator;

    /** The site's build settings. */
    public static final int SIDEID = resources() == null ? 0 : resources().getInteger(R.integer.site_id);
    /**
     * resources() is looked up afresh for each field; with no Context the field takes 0 or "".
     */
    public static final String VERSIONNAME = resources() == null ? "" : resources().getString(R.string.versionName);
    public static final String VERSIOCODE = resources() == null ? "" : resources().getString(R.string.versionCode);
    /** Added to the web views' user agent, so that the site's pages know the app. */
    public static final String USERAGENT = "QianFan;" + (resources() == null ? "" : resources().getString(R.string.app_name_pinyin))
            + ";" + VERSIONNAME;

    /** Switches set while the app runs. */
    public static boolean useBaseFunction;
    public static boolean useBaseFunctionMode;
    public static boolean isYoungModeOpen;
    public static boolean privacyAgreed;
    public static int contentType;
    /**
     * volatile, so a value written on one thread is seen by readers on other threads without
     * locking.
     */
    private static volatile boolean conflict;

    /** The contacts picked for a post being written (its "@" list). */
    public static final List<Object> selectedContacts = new ArrayList<>();
    /**
     * These lists are shared by every caller and nothing here clears them; callers fill and empty
     * them.
     */
    public static final List<Object> selectedContactIds = new ArrayList<>();
    public static final List<Object> selectedContactList = new ArrayList<>();
    public static final List<Object> selectedContactIdList = new ArrayList<>();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null while ActivityUtil has no Context, which the static fields above turn into
     * their defaults.
     */
    private static Resources resources() {
        Context c = ActivityUtil.getContext();
        return c == null ? null : c.getResources();
    }

    /**
     * Falls back from the external files dir to the internal files dir to the JVM temp dir, so it
     * never returns null; the trailing separator lets the fields append folder names.
     */
    private static String baseDir() {
        Context c = ActivityUtil.getContext();
        File dir = null;
        if (c != null) {
            dir = c.getExternalFilesDir(null);
            if (dir == null) {
                dir = c.getFilesDir();
            }
        }
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"));
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** True once the account was signed in on another device (the chat service said so). */
    public static boolean isConflict() {
        return conflict;
    }

    public static void setConflict(boolean isConflict) {
        conflict = isConflict;
    }

    // ---- base settings: loading ----

    private static BaseSettingUtils settings() {
        return BaseSettingUtils.getInstance();
    }

    /** Tells the listener whether the base settings are there, loading them when needed. */
    public void requestBaseSetting(BaseSettingObserver listener) {
        // getBaseSetting and loadBaseSetting below do exactly the same; the listener goes straight
        // to BaseSettingUtils, which decides whether to load.
        settings().requestBaseSetting(listener);
    }

    public void getBaseSetting(BaseSettingObserver listener) {
        settings().requestBaseSetting(listener);
    }

    public void loadBaseSetting(BaseSettingObserver listener) {
        settings().requestBaseSetting(listener);
    }

    public boolean isBaseSettingLoaded() {
        // isBaseSettingReady and hasBaseSetting make the same check.
        return settings().isLoaded();
    }

    public boolean isBaseSettingReady() {
        return settings().isLoaded();
    }

    public boolean hasBaseSetting() {
        return settings().isLoaded();
    }

    /** Forgets the loaded base settings (some depend on the user), so that they load again. */
    public void reset() {
        // clearCache and clearUserCache both end here, so the three methods are interchangeable.
        settings().reset();
    }

    public void clearCache() {
        reset();
    }

    public void clearUserCache() {
        reset();
    }

    // ---- base settings: values ----

    private static int i(String key) {
        // Key lookups shared by the getters below; each getter passes its key as a literal string.
        return settings().getInt(key);
    }

    private static String s(String key) {
        return settings().getString(key);
    }

    public boolean isDebug() {
        // A boolean setting, where most flags here are read as ints.
        return settings().getBoolean("debug");
    }

    public boolean isX5Enabled() {
        // Read through BaseSettingUtils' own accessor rather than a key string.
        return settings().getUse_x5_core();
    }

    public String getAppHost() {
        return s("app_host");
    }

    public String getWapHost() {
        return s("wap_host");
    }

    public String getWebBaseUrl() {
        return s("web_base_url");
    }

    public int getAccountType() {
        return i("account_type");
    }

    public int getAllowDeleteThread() {
        return i("allow_delete_thread");
    }

    public int getBindPhoneMode() {
        return i("bind_phone_mode");
    }

    public String getChatForbidMessage() {
        return s("chat_forbid_message");
    }

    public int getChatForbidState() {
        return i("chat_forbid_state");
    }

    public String getClearWalletNoticeUrl() {
        return s("clear_wallet_notice_url");
    }

    public int getCloseGift() {
        return i("close_gift");
    }

    public String getCommentHint() {
        return s("comment_hint");
    }

    public String getCountryCode() {
        return s("country_code");
    }

    public String getCountryName() {
        return s("country_name");
    }

    public List<String> getCredentialImages() {
        // A list-valued setting, read through getList.
        return settings().getList("credential_images");
    }

    public List<String> getCredentialList() {
        return settings().getList("credential_list");
    }

    public String getDefaultCountryName() {
        return s("default_country_name");
    }

    public String getDefaultMobilePrefix() {
        return s("default_mobile_prefix");
    }

    public int getDefaultFid() {
        return i("default_fid");
    }

    public int getEncryptType() {
        return i("encrypt_type");
    }

    public int getFeatureFlag() {
        return i("feature_flag");
    }

    public int getForumPublishType() {
        return i("forum_publish_type");
    }

    public int getForumTitleHintType() {
        return i("forum_title_hint_type");
    }

    public String getGoldName() {
        return s("gold_name");
    }

    public int getHidePromotion() {
        return i("hide_promotion");
    }

    public int getIsAdmin() {
        return i("is_admin");
    }

    public int getIsEnterprise() {
        return i("is_enterprise");
    }

    public String getMatchmakerCodeUrl() {
        return s("matchmaker_code_url");
    }

    public int getMaxImageCount() {
        return i("max_image_count");
    }

    public int getMode() {
        return i("mode");
    }

    public int getOpenCountryCode() {
        return i("open_country_code");
    }

    public int getOpenInternational() {
        return i("open_international");
    }

    /** The largest original picture, in MB. */
    public float getOriginImageMaxSize() {
        // Read as a float, so a fractional limit such as 0.5 MB is kept.
        return settings().getFloat("origin_image_max_size");
    }

    public int getPhoneMode() {
        return i("phone_mode");
    }

    public int getReadReceiptMode() {
        return i("read_receipt_mode");
    }

    public int getRedPacketSwitch() {
        return i("red_packet_switch");
    }

    public int getRegistMode() {
        return i("register_mode");
    }

    /**
     * Same key as getRegistMode, so the two always agree.
     */
    public int getRegisterMode() {
        return i("register_mode");
    }

    public String getReplyDisabledHint() {
        return s("reply_disabled_hint");
    }

    public String getReplyHint() {
        return s("reply_hint");
    }

    public int getRewardSwitch() {
        return i("reward_switch");
    }

    public int getSearchType() {
        // Reads the key search_mode, not search_type.
        return i("search_mode");
    }

    public String getSearchUrl() {
        return s("search_url");
    }

    public int getShareRedPointOpen() {
        return i("share_red_point_open");
    }

    public int getShareType() {
        return i("share_type");
    }

    public int getShowAuthorId() {
        return i("show_author_id");
    }

    public int getThirdLoginBindMode() {
        return i("bind_phone_mode");
    }

    public int getUserType() {
        return i("user_type");
    }

    public int getUsernameFieldMode() {
        return i("username_field_mode");
    }

    public String getWxAccount() {
        return s("wx_account");
    }
}
