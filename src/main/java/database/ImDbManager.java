/*
 * Caches one DaoSession per IM account id and opens each database through an SQLiteOpenHelper
 * whose create and upgrade steps both build greenDAO's tables. The table helpers are built on the
 * cached session, and every cache access goes through the class lock.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.pelmevex.app70702.MyApplication;
import com.qfim.greendao.DaoSession;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.greenrobot.greendao.database.StandardDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM store on the device: one greenDAO database per IM account (file qfim_<imId>.db; qfim.db
 * while no account is set), holding its conversations and messages. A database that was closed is
 * opened again when it is next asked for.
 */
public final class ImDbManager {
    public static final int SCHEMA_VERSION = 1;

    /**
     * Keyed by imId, with null turned into "", so null and empty ids share the qfim.db session.
     */
    private static final Map<String, DaoSession> SESSIONS = new HashMap<>();

    private ImDbManager() {
    }

    /** The DAOs over this IM account's database, opened (and its tables made) if it is not open. */
    public static synchronized DaoSession getDaoSession(String imId) {
        String key = imId == null ? "" : imId;
        DaoSession session = SESSIONS.get(key);
        // A cached session whose database was closed is replaced, so a caller may close a database
        // and still get a working session on the next call.
        if (session == null || !session.getDatabase().isOpen()) {
            // Example: imId "42" opens qfim_42.db. MyApplication.mContext must be set before the
            // first call.
            session = open(MyApplication.mContext, TextUtils.isEmpty(key) ? "qfim.db" : "qfim_" + key + ".db");
            SESSIONS.put(key, session);
        }
        return session;
    }

    private static DaoSession open(Context context, String name) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), name, null, SCHEMA_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DaoSession.createAllTables(new StandardDatabase(db), false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // true makes greenDAO create only the tables that are missing, so existing tables
                // and their rows are kept.
                DaoSession.createAllTables(new StandardDatabase(db), true);
            }
        };
        // getWritableDatabase runs onCreate or onUpgrade when needed and throws if the file cannot
        // be opened.
        return new DaoSession(new StandardDatabase(helper.getWritableDatabase()));
    }

    /** The messages' table of this IM account. */
    public static QfDbHelper<QfMessage, String> getQfMessageHelper(String imId) {
        // Each call makes a new helper around the shared session's DAO.
        return new QfDbHelper<>(getDaoSession(imId).getQfMessageDao());
    }

    /** The conversations' table of this IM account. */
    public static QfDbHelper<QfConversation, String> getQfConversationHelper(String imId) {
        return new QfDbHelper<>(getDaoSession(imId).getQfConversationDao());
    }
}
