/*
 * Builds a new search-history helper on each call, wrapping the DAO from DbManager's session. A
 * helper holds nothing but that DAO.
 */
package com.wangjing.dbhelper;

import db.DbManager;

/** Helpers over the tables of the app's database (DbManager.init must have run). */
public final class DbUtil {
    private DbUtil() {
    }

    /** The search history. */
    public static SearchHistoryItemEntityHelper getSearchHistoryItemEntityHelper() {
        return new SearchHistoryItemEntityHelper(DbManager.getDaoSession().getSearchHistoryItemEntityDao());
    }
}
