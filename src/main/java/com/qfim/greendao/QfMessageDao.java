/*
 * Maps QfMessage objects to rows of a twelve-column table for greenDAO. The table has a text ID
 * primary key, five more text columns that may be NULL and six integer columns that may not.
 * bindValues writes the text values through the parallel arrays from texts and TEXT_COLUMNS, and
 * the numbers at fixed indexes. readEntity reads all twelve back by offset from the row's first
 * column. Column order is fixed in four places: Properties, createTable, the bind indexes and the
 * read offsets. All four must change together.
 */
package com.qfim.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The chat messages' table of an IM account's database (QfMessage), as greenDAO generates it: the
 * message id as key, its conversation, sender, recipient, type, states, send time, text, extension
 * attributes (JSON text) and direction.
 */
public class QfMessageDao extends AbstractDao<QfMessage, String> {

    public static final String TABLENAME = "QF_MESSAGE";

    /** The columns, as greenDAO's query builder names them. */
    public static class Properties {
        /**
         * Ordinals 0 to 11 follow the CREATE TABLE order and equal the read offsets; each column's
         * bind index is its ordinal plus one.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Conversation = new Property(1, String.class, "conversation", false, "CONVERSATION");
        public final static Property Chat_type = new Property(2, int.class, "chat_type", false, "CHAT_TYPE");
        public final static Property From = new Property(3, String.class, "from", false, "FROM");
        public final static Property To = new Property(4, String.class, "to", false, "TO");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Send_status = new Property(6, int.class, "send_status", false, "SEND_STATUS");
        public final static Property Read_status = new Property(7, int.class, "read_status", false, "READ_STATUS");
        public final static Property Send_time = new Property(8, long.class, "send_time", false, "SEND_TIME");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property Ext = new Property(10, String.class, "ext", false, "EXT");
        public final static Property Direct = new Property(11, int.class, "direct", false, "DIRECT");
    }

    public QfMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Every name is double-quoted, which lets columns be called FROM and TO though both are
        // SQL keywords. SEND_TIME is an INTEGER column that holds the long send time.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"ID\" TEXT PRIMARY KEY NOT NULL ,\"CONVERSATION\" TEXT,\"CHAT_TYPE\" INTEGER NOT NULL ,"
                + "\"FROM\" TEXT,\"TO\" TEXT,\"TYPE\" INTEGER NOT NULL ,\"SEND_STATUS\" INTEGER NOT NULL ,"
                + "\"READ_STATUS\" INTEGER NOT NULL ,\"SEND_TIME\" INTEGER NOT NULL ,\"CONTENT\" TEXT,\"EXT\" TEXT,"
                + "\"DIRECT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"");
    }

    /**
     * Entry i of the returned array is bound at bind index TEXT_COLUMNS[i], so the two must keep
     * the same order and length.
     */
    private static String[] texts(QfMessage entity) {
        // by column: ID, CONVERSATION, FROM, TO, CONTENT, EXT
        return new String[]{entity.getId(), entity.getConversation(), entity.getFrom(), entity.getTo(),
                entity.getContent(), entity.getExtJson()};
    }

    /**
     * Bind indexes for the text entries: entry 2, FROM, goes to index 4, one past its ordinal 3.
     * With the integer indexes 3, 6, 7, 8, 9 and 12 bound below, every index from 1 to 12 is
     * covered exactly once.
     */
    private static final int[] TEXT_COLUMNS = {1, 2, 4, 5, 10, 11};

    @Override
    protected final void bindValues(DatabaseStatement stmt, QfMessage entity) {
        // Statements are reused, so bindings are cleared first; a null text, skipped below, then
        // stays NULL instead of keeping a value from an earlier message.
        stmt.clearBindings();
        String[] t = texts(entity);
        for (int i = 0; i < t.length; i++) {
            if (t[i] != null) {
                stmt.bindString(TEXT_COLUMNS[i], t[i]);
            }
        }
        stmt.bindLong(3, entity.getChat_type());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getSend_status());
        stmt.bindLong(8, entity.getRead_status());
        stmt.bindLong(9, entity.getSend_time());
        stmt.bindLong(12, entity.getDirect());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QfMessage entity) {
        // Same binding for a plain SQLiteStatement; both overloads must write identical values at
        // identical indexes.
        stmt.clearBindings();
        String[] t = texts(entity);
        for (int i = 0; i < t.length; i++) {
            if (t[i] != null) {
                stmt.bindString(TEXT_COLUMNS[i], t[i]);
            }
        }
        stmt.bindLong(3, entity.getChat_type());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getSend_status());
        stmt.bindLong(8, entity.getRead_status());
        stmt.bindLong(9, entity.getSend_time());
        stmt.bindLong(12, entity.getDirect());
    }

    @Override
    protected final String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    protected final QfMessage readEntity(Cursor cursor, int offset) {
        QfMessage entity = new QfMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected final void readEntity(Cursor cursor, QfMessage entity, int offset) {
        // Offsets run 0 to 11 from offset, one less than each bind index, so a row can be read
        // part way into a wider cursor.
        entity.setId(text(cursor, offset));
        entity.setConversation(text(cursor, offset + 1));
        entity.setChat_type(cursor.getInt(offset + 2));
        entity.setFrom(text(cursor, offset + 3));
        entity.setTo(text(cursor, offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setSend_status(cursor.getInt(offset + 6));
        entity.setRead_status(cursor.getInt(offset + 7));
        entity.setSend_time(cursor.getLong(offset + 8));
        entity.setContent(text(cursor, offset + 9));
        // EXT holds the message's extension attributes as JSON text, written and read as a plain
        // string through getExtJson and setExtJson.
        entity.setExtJson(text(cursor, offset + 10));
        entity.setDirect(cursor.getInt(offset + 11));
    }

    private static String text(Cursor cursor, int index) {
        // Maps a NULL column to null, the same null that bindValues leaves unbound for a missing
        // text.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final String updateKeyAfterInsert(QfMessage entity, long rowId) {
        // Messages keep their own string id as key, so the SQLite row id from the insert is
        // ignored.
        return entity.getId();
    }

    @Override
    protected final String getKey(QfMessage entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected final boolean hasKey(QfMessage entity) {
        // False for a message whose id is null, that is, one with no row key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
