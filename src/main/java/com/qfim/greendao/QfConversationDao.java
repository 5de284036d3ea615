/*
 * Maps QfConversation objects to rows of a two-column table for greenDAO: a text ID primary key
 * and an integer TYPE. bindValues writes an entity into an insert or update statement, and
 * readEntity reads a row back from a cursor. The key methods give greenDAO the string id, which
 * always comes from the entity itself, never from SQLite. Column order must agree across
 * Properties, createTable, bindValues and readEntity.
 */
package com.qfim.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The conversations' table of an IM account's database (QfConversation), as greenDAO generates it:
 * the conversation id as key and its type. Its messages stand in QfMessageDao's table.
 */
public class QfConversationDao extends AbstractDao<QfConversation, String> {

    public static final String TABLENAME = "QF_CONVERSATION";

    /** The columns, as greenDAO's query builder names them. */
    public static class Properties {
        /**
         * The ordinal is the column's 0-based position and its offset in a cursor row; its bind
         * index is one higher.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
    }

    public QfConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ID is declared NOT NULL, so SQLite rejects an insert of a conversation whose id is null.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"ID\" TEXT PRIMARY KEY NOT NULL ,\"TYPE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QfConversation entity) {
        // Statements are reused, so bindings are cleared first; a null id then stays unbound,
        // which SQLite takes as NULL.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindString(1, entity.getId());
        }
        stmt.bindLong(2, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QfConversation entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindString(1, entity.getId());
        }
        stmt.bindLong(2, entity.getType());
    }

    @Override
    protected final String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    protected final QfConversation readEntity(Cursor cursor, int offset) {
        QfConversation entity = new QfConversation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected final void readEntity(Cursor cursor, QfConversation entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getString(offset));
        // TYPE is NOT NULL, so getInt reads it with no null check.
        entity.setType(cursor.getInt(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(QfConversation entity, long rowId) {
        return entity.getId();
    }

    @Override
    protected final String getKey(QfConversation entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected final boolean hasKey(QfConversation entity) {
        // False for a conversation whose id is null, that is, one with no row key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO write changes to an existing row through update.
        return true;
    }
}
