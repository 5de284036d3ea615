/*
 * Keeps the app database's single DaoSession. init opens the database once, creating the tables on
 * a first run and adding any missing ones on an upgrade. getDaoSession then hands the session out,
 * or throws if init has not run.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Opens the app's database (greenDAO) once at start-up; DbUtils hands out its DAOs.
 */
public final class DbManager {
    public static final String DB_NAME = "qianfan.db";
    public static final int SCHEMA_VERSION = 3;

    private static DaoSession daoSession;

    private DbManager() {
    }

    /**
     * The method is synchronized and returns early once a session exists, so repeated or
     * concurrent calls open the database only once.
     */
    public static synchronized void init(Context context) {
        if (daoSession != null) {
            return;
        }
        // The application context keeps the helper from holding on to an activity.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, SCHEMA_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(new StandardDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Tables are only added: the old users' table stays until migrateDatabase empties it.
                createAllTables(new StandardDatabase(db));
            }
        };
        // getWritableDatabase runs onCreate or onUpgrade before it returns, so the tables exist
        // before any DAO uses them.
        daoSession = new DaoSession(new StandardDatabase(helper.getWritableDatabase()));
    }

    /**
     * Every table is created with IF NOT EXISTS, so this is harmless on a database that already
     * has some of them.
     */
    static void createAllTables(Database db) {
        UserDataEntityDao.createTable(db, true);
        OldUserDataEntityDao.createTable(db, true);
        SearchHistoryItemEntityDao.createTable(db, true);
    }

    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            throw new IllegalStateException("DbManager.init(context) has not run");
        }
        return daoSession;
    }
}
