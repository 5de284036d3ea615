/*
 * Builds the DAOs of the app database over one open database and hands them out through getters.
 * Each DAO gets its own DaoConfig for its table, with the identity scope turned off.
 */
package db;

import com.wangjing.dbhelper.model.SearchHistoryItemEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** The app database's DAOs, over one open database. */
public class DaoSession extends AbstractDaoSession {
    private final UserDataEntityDao userDataEntityDao;
    private final OldUserDataEntityDao oldUserDataEntityDao;
    private final SearchHistoryItemEntityDao searchHistoryItemEntityDao;

    public DaoSession(Database db) {
        super(db);
        // Identity scope None keeps no cache of loaded rows, so every load builds new entity
        // objects.
        DaoConfig userConfig = new DaoConfig(db, UserDataEntityDao.class);
        userConfig.initIdentityScope(IdentityScopeType.None);
        DaoConfig oldUserConfig = new DaoConfig(db, OldUserDataEntityDao.class);
        oldUserConfig.initIdentityScope(IdentityScopeType.None);
        userDataEntityDao = new UserDataEntityDao(userConfig, this);
        oldUserDataEntityDao = new OldUserDataEntityDao(oldUserConfig, this);
        // The session maps each entity class to one DAO, and both user DAOs handle UserDataEntity.
        // So only the current table's DAO is registered here, and the old table is reached only
        // through getOldUserDataEntityDao.
        registerDao(UserDataEntity.class, userDataEntityDao);
        DaoConfig searchHistoryConfig = new DaoConfig(db, SearchHistoryItemEntityDao.class);
        searchHistoryConfig.initIdentityScope(IdentityScopeType.None);
        searchHistoryItemEntityDao = new SearchHistoryItemEntityDao(searchHistoryConfig, this);
        registerDao(SearchHistoryItemEntity.class, searchHistoryItemEntityDao);
    }

    public UserDataEntityDao getUserDataEntityDao() {
        return userDataEntityDao;
    }

    public OldUserDataEntityDao getOldUserDataEntityDao() {
        return oldUserDataEntityDao;
    }

    public SearchHistoryItemEntityDao getSearchHistoryItemEntityDao() {
        return searchHistoryItemEntityDao;
    }
}
