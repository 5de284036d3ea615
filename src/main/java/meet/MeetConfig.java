/*
 * A stateless singleton whose getters read the base settings afresh on every call, so new settings
 * show at once and nothing is cached here.
 */
package meet;

import com.pelmevex.app70702.util.BaseSettingUtils;

/**
 * The dating ("meet") settings of the site that the server sends with its base settings: the
 * matchmaker's mode (1: the matchmaker's page with a WeChat account and QR code, else a chat with
 * the matchmaker's account) and that account's uid, nickname and avatar. A getter reads the
 * setting of the same name, 0 or "" while the settings are not loaded or not sent (as
 * config.AppConfig reads matchmaker_code_url). The first commit lacks it.
 */
public final class MeetConfig {
    private static final MeetConfig INSTANCE = new MeetConfig();

    private MeetConfig() {
    }

    public static MeetConfig getInstance() {
        return INSTANCE;
    }

    public int getMatchmakerMode() {
        // Only mode 1 opens the matchmaker's page; every other value, including the 0 of unloaded
        // settings, means a chat.
        return BaseSettingUtils.getInstance().getInt("matchmaker_mode");
    }

    public int getMatchmakerUid() {
        return BaseSettingUtils.getInstance().getInt("matchmaker_uid");
    }

    public String getMatchmakerNickname() {
        return BaseSettingUtils.getInstance().getString("matchmaker_nickname");
    }

    public String getMatchmakerAvatar() {
        return BaseSettingUtils.getInstance().getString("matchmaker_avatar");
    }
}
