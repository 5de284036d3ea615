/*
 * Builds one greenDAO DAO for each IM table over the same Database and registers each under its
 * entity class. The session's generic calls, such as insert or load, then find the right DAO for
 * an entity. createAllTables is static, so it can create both tables before any session exists.
 */
package com.qfim.greendao;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** The DAOs of one IM account's database (database.ImDbManager opens it). */
public class DaoSession extends AbstractDaoSession {
    private final QfMessageDao qfMessageDao;
    private final QfConversationDao qfConversationDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig messageConfig = new DaoConfig(db, QfMessageDao.class);
        // IdentityScopeType.None turns off greenDAO's entity cache: every load builds a new
        // object, and two loads of one id give two separate instances.
        messageConfig.initIdentityScope(IdentityScopeType.None);
        qfMessageDao = new QfMessageDao(messageConfig, this);
        registerDao(QfMessage.class, qfMessageDao);
        DaoConfig conversationConfig = new DaoConfig(db, QfConversationDao.class);
        conversationConfig.initIdentityScope(IdentityScopeType.None);
        qfConversationDao = new QfConversationDao(conversationConfig, this);
        registerDao(QfConversation.class, qfConversationDao);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        QfMessageDao.createTable(db, ifNotExists);
        // With ifNotExists true, tables that already exist are left as they are, so the call can
        // be repeated.
        QfConversationDao.createTable(db, ifNotExists);
    }

    public QfMessageDao getQfMessageDao() {
        return qfMessageDao;
    }

    public QfConversationDao getQfConversationDao() {
        return qfConversationDao;
    }
}
