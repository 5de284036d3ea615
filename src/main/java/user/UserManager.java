/*
 * Process-wide facade over UserDataUtils: each call fetches the store anew and reads or writes the
 * user there, so nothing is cached in this class. Many methods are plain aliases (getUid and
 * getUserId, getAvatar, getFaceUrl and getFaceurl), so either name gives the same value. The
 * setters change the stored entity and save it back, and do nothing while signed out.
 */
package user;

import com.pelmevex.app70702.R;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.utilslibrary.ActivityUtil;

/**
 * The signed-in user, as the app's screens ask about it: who it is, whether someone is signed in,
 * and whether signing in also needs the chat (IM) login. The user itself is kept by
 * {@link UserDataUtils}; the older names account.UserManager and ed.UserManager are this class.
 */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * The store is looked up on every call rather than held in a field.
     */
    private static UserDataUtils store() {
        return UserDataUtils.getInstance();
    }

    /** The signed-in user, or null. */
    public UserDataEntity getUserDataEntity() {
        return store().getUserDataEntity();
    }

    public UserDataEntity getUserInfo() {
        return getUserDataEntity();
    }

    public boolean isLogin() {
        return store().isLogin();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    public int getUid() {
        return store().getUid();
    }

    public int getUserId() {
        return getUid();
    }

    public String getUserName() {
        return store().getUserName();
    }

    public String getUsername() {
        return getUserName();
    }

    /**
     * Returns the user name; no separate nickname is read here.
     */
    public String getNickname() {
        return getUserName();
    }

    public String getAvatar() {
        return store().getFaceurl();
    }

    public String getFaceUrl() {
        return getAvatar();
    }

    public String getFaceurl() {
        return getAvatar();
    }

    public String getPhone() {
        return store().getPhone();
    }

    public String getMobile() {
        return getPhone();
    }

    /** The session token, "" when nobody is signed in. */
    public String getToken() {
        UserDataEntity u = getUserDataEntity();
        // Signed out, or signed in without a token, both give "".
        return u == null || u.getToken() == null ? "" : u.getToken();
    }

    public String getImAccount() {
        UserDataEntity u = getUserDataEntity();
        // The same empty-string rule as getToken applies to the chat account and password.
        return u == null || u.getIm_account() == null ? "" : u.getIm_account();
    }

    public String getImPassword() {
        UserDataEntity u = getUserDataEntity();
        return u == null || u.getIm_password() == null ? "" : u.getIm_password();
    }

    /** Changes the signed-in user's gender and keeps it. */
    public void setGender(int gender) {
        UserDataEntity u = getUserDataEntity();
        // Signed out means there is no entity, so the change is dropped without notice.
        if (u != null) {
            u.setGender(gender);
            store().saveUserDataEntity(u);
        }
    }

    /** Changes the signed-in user's birthday and keeps it. */
    public void setBirthday(String birthday) {
        UserDataEntity u = getUserDataEntity();
        if (u != null) {
            u.setBirthday(birthday);
            store().saveUserDataEntity(u);
        }
    }

    /** Keeps the given entity as the signed-in user's info, in place of the one kept. */
    public void updateUserInfo(UserDataEntity user) {
        // Saves whatever is passed, with no sign-in check.
        store().saveUserDataEntity(user);
    }

    /** Forgets the signed-in user. */
    public void clear() {
        store().clear();
    }

    public void logout() {
        clear();
    }

    /**
     * True when the site has chat (setting R.integer.im is 1): signing in then also signs in to
     * the chat service.
     */
    public boolean isImLoginRequired() {
        // Read from resources through ActivityUtil's context on every call, so that context must
        // be available; the three methods below give this same answer.
        return ActivityUtil.getContext().getResources().getInteger(R.integer.im) == 1;
    }

    public boolean isLoginMode() {
        return isImLoginRequired();
    }

    public boolean needRemoteCheck() {
        return isImLoginRequired();
    }

    public boolean needsExtraLogin() {
        return isImLoginRequired();
    }
}
