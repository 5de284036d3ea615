/*
 * Wraps the search-history DAO to read every row in ascending id order and to delete a given batch
 * in one transaction.
 */
package com.wangjing.dbhelper;

import com.wangjing.dbhelper.model.SearchHistoryItemEntity;

import java.util.List;

import db.SearchHistoryItemEntityDao;

/** Reads and trims the search history (the app's database must be open: DbManager.init). */
public class SearchHistoryItemEntityHelper {
    private final SearchHistoryItemEntityDao dao;

    public SearchHistoryItemEntityHelper(SearchHistoryItemEntityDao dao) {
        this.dao = dao;
    }

    /** Every keyword, oldest first. */
    public List<SearchHistoryItemEntity> queryAll() {
        // Ascending id gives the oldest first, as long as ids are assigned in increasing order. An
        // empty table gives an empty list.
        return dao.queryBuilder().orderAsc(SearchHistoryItemEntityDao.Properties.Id).list();
    }

    /** Deletes these rows. */
    public void delete(List<SearchHistoryItemEntity> list) {
        // deleteInTx removes the whole batch inside one database transaction.
        dao.deleteInTx(list);
    }
}
