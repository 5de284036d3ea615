/*
 * Removes a signed-in account from this device by handing its uid to LoginManager.
 */
package dao;

import com.pelmevex.app70702.util.LoginManager;
import com.wangjing.dbhelper.model.UserLoginEntity;

/**
 * The accounts that signed in on this device, under the name the account manager screen gives
 * them: they are kept by {@link LoginManager}.
 */
public final class UserLoginDao {
    private static final UserLoginDao INSTANCE = new UserLoginDao();

    private UserLoginDao() {
    }

    public static UserLoginDao getInstance() {
        return INSTANCE;
    }

    /** Forgets the account on this device. */
    public void delete(UserLoginEntity entity) {
        // A null entity does nothing; otherwise only its uid is passed on.
        if (entity != null) {
            LoginManager.removeLoginRecord(entity.getUid());
        }
    }
}
