/*
 * Holds the greenDAO mapping shared by the old and the current user tables: one column list, one
 * way to bind a UserDataEntity to a statement, and one way to read it back. The subclasses supply
 * only the table name and Properties, whose ordinals must match the column order here. USER_ID is
 * both the entity's key and SQLite's row id.
 */
package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.UserDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * What greenDAO generates for an entity, written once for the two user tables (the old one and
 * the new one): UserDataEntity's fields as columns, USER_ID as the key.
 */
abstract class UserDaoSupport extends AbstractDao<UserDataEntity, Long> {

    /**
     * The column order here fixes the bind positions (USER_ID 1, GENDER 5, HAS_RECEIVED 11) and
     * the read offsets (0 to 13). A column change must therefore be made in all three places.
     */
    static final String COLUMNS = "\"USER_ID\" INTEGER PRIMARY KEY NOT NULL ,\"USERNAME\" TEXT,\"AVATAR\" TEXT,"
            + "\"PHONE\" TEXT,\"GENDER\" INTEGER NOT NULL ,\"BIRTHDAY\" TEXT,\"EMAIL\" TEXT,\"SIGN\" TEXT,"
            + "\"COUNTRY\" TEXT,\"INTELCODE\" TEXT,\"HAS_RECEIVED\" INTEGER NOT NULL ,\"TOKEN\" TEXT,"
            + "\"IM_ACCOUNT\" TEXT,\"IM_PASSWORD\" TEXT";

    UserDaoSupport(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    static void createTable(Database db, String table, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + table + "\" (" + COLUMNS + ");");
    }

    static void dropTable(Database db, String table, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + table + "\"");
    }

    /**
     * Lists the text fields in column order, starting from USERNAME in column 2. Indices 3 and 9
     * hold nulls in place of the int columns GENDER and HAS_RECEIVED, so that index i always binds
     * to column i + 2.
     */
    private static String[] texts(UserDataEntity e) {
        return new String[]{e.getUsername(), e.getAvatar(), e.getPhone(), null, e.getBirthday(), e.getEmail(),
                e.getSign(), e.getCountry(), e.getIntelcode(), null, e.getToken(), e.getIm_account(), e.getIm_password()};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
        String[] t = texts(entity);
        for (int i = 0; i < t.length; i++) {
            // For example, i = 0 binds username to column 2, i = 3 binds gender to column 5, i = 9
            // binds has_received to column 11, and i = 12 binds im_password to column 14. A null
            // text stays unbound and is stored as NULL after clearBindings.
            if (i == 3) {
                stmt.bindLong(5, entity.getGender());
            } else if (i == 9) {
                stmt.bindLong(11, entity.getHas_received());
            } else if (t[i] != null) {
                stmt.bindString(i + 2, t[i]);
            }
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement version above does.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
        String[] t = texts(entity);
        for (int i = 0; i < t.length; i++) {
            if (i == 3) {
                stmt.bindLong(5, entity.getGender());
            } else if (i == 9) {
                stmt.bindLong(11, entity.getHas_received());
            } else if (t[i] != null) {
                stmt.bindString(i + 2, t[i]);
            }
        }
    }

    @Override
    protected final Long readKey(Cursor cursor, int offset) {
        // USER_ID is NOT NULL, so the key is read without a null check.
        return cursor.getLong(offset);
    }

    @Override
    protected final UserDataEntity readEntity(Cursor cursor, int offset) {
        UserDataEntity entity = new UserDataEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected final void readEntity(Cursor cursor, UserDataEntity e, int offset) {
        // Offsets run in COLUMNS order. The two int columns are read with getInt, and the rest go
        // through text, which keeps NULL as null.
        e.setUser_id(cursor.getInt(offset));
        e.setUsername(text(cursor, offset + 1));
        e.setAvatar(text(cursor, offset + 2));
        e.setPhone(text(cursor, offset + 3));
        e.setGender(cursor.getInt(offset + 4));
        e.setBirthday(text(cursor, offset + 5));
        e.setEmail(text(cursor, offset + 6));
        e.setSign(text(cursor, offset + 7));
        e.setCountry(text(cursor, offset + 8));
        e.setIntelcode(text(cursor, offset + 9));
        e.setHas_received(cursor.getInt(offset + 10));
        e.setToken(text(cursor, offset + 11));
        e.setIm_account(text(cursor, offset + 12));
        e.setIm_password(text(cursor, offset + 13));
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserDataEntity entity, long rowId) {
        // USER_ID is an INTEGER PRIMARY KEY, which SQLite uses as the row id, so rowId already
        // equals the user id that was bound. The entity needs no change.
        return rowId;
    }

    @Override
    protected final Long getKey(UserDataEntity entity) {
        return entity == null ? null : (long) entity.getUser_id();
    }

    @Override
    protected final boolean hasKey(UserDataEntity entity) {
        // A user id of 0 counts as having no key.
        return entity.getUser_id() != 0;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
