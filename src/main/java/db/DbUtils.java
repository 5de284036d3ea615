/*
 * Shortcuts to the two user DAOs of the app's session. Each call goes through
 * DbManager.getDaoSession, so it throws IllegalStateException if init has not run.
 */
package db;

/** The DAOs of the app's database (DbManager.init must have run). */
public final class DbUtils {
    private DbUtils() {
    }

    /** The users' table. */
    public static UserDataEntityDao getUserDao() {
        return DbManager.getDaoSession().getUserDataEntityDao();
    }

    /** The users' table of earlier versions, read once by MyApplication.migrateDatabase. */
    public static OldUserDataEntityDao getOldUserDao() {
        return DbManager.getDaoSession().getOldUserDataEntityDao();
    }
}
