/*
 * Names the current users' table for UserDaoSupport's shared mapping. It is the DAO that
 * DaoSession registers for UserDataEntity, and the one that DbUtils.getUserDao returns.
 */
package db;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The signed-in users' table (UserDataEntity).
 */
public class UserDataEntityDao extends UserDaoSupport {

    /**
     * Differs from the old table's name, USER_DATA; the two tables share every column.
     */
    public static final String TABLENAME = "USER_DATA_ENTITY";

    /** The columns, as greenDAO's query builder names them. */
    public static class Properties {
        /**
         * Ordinals follow COLUMNS and the read offsets in UserDaoSupport. User_id, the only key
         * property, is an int that getKey widens to the Long key.
         */
        public final static Property User_id = new Property(0, int.class, "user_id", true, "USER_ID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Gender = new Property(4, int.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(5, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        public final static Property Sign = new Property(7, String.class, "sign", false, "SIGN");
        public final static Property Country = new Property(8, String.class, "country", false, "COUNTRY");
        public final static Property Intelcode = new Property(9, String.class, "intelcode", false, "INTELCODE");
        public final static Property Has_received = new Property(10, int.class, "has_received", false, "HAS_RECEIVED");
        public final static Property Token = new Property(11, String.class, "token", false, "TOKEN");
        public final static Property Im_account = new Property(12, String.class, "im_account", false, "IM_ACCOUNT");
        public final static Property Im_password = new Property(13, String.class, "im_password", false, "IM_PASSWORD");
    }

    public UserDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Runs the shared CREATE TABLE under this name. With ifNotExists true, an existing table and
     * its rows are left as they are.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, TABLENAME, ifNotExists);
    }

    /**
     * With ifExists false, a missing table makes the statement fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, TABLENAME, ifExists);
    }
}
