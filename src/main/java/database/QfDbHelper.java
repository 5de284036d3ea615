/*
 * Wraps one greenDAO DAO so callers work with whole rows of its table. Saves replace any row with
 * the same key, and the list calls run in one transaction. close acts on the database behind the
 * DAO, not only on this table.
 */
package database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * One table of an IM account's database (ImDbManager): saves, updates, deletes and queries its rows
 * through the table's greenDAO DAO.
 */
public class QfDbHelper<T, K> {
    private final AbstractDao<T, K> dao;

    public QfDbHelper(AbstractDao<T, K> dao) {
        this.dao = dao;
    }

    /** Stores the row, replacing a stored row with the same key. */
    public void insert(T entity) {
        dao.insertOrReplace(entity);
    }

    /** Stores the rows in one transaction, replacing stored rows with the same keys. */
    public void saveList(List<T> entities) {
        // A null or empty list does nothing, so no empty transaction is opened.
        if (entities != null && !entities.isEmpty()) {
            dao.insertOrReplaceInTx(entities);
        }
    }

    public void update(T entity) {
        // Writes over the stored row whose key matches the entity, so the entity must already
        // carry its key.
        dao.update(entity);
    }

    /** Deletes the rows with these rows' keys, in one transaction. */
    public void deleteList(List<T> entities) {
        if (entities != null && !entities.isEmpty()) {
            dao.deleteInTx(entities);
        }
    }

    /** Deletes every row of the table. */
    public void deleteAll() {
        dao.deleteAll();
    }

    public List<T> queryAll() {
        return dao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        // For queries beyond loading every row: the caller adds conditions to the builder and then
        // runs it.
        return dao.queryBuilder();
    }

    /** Closes the account's database; ImDbManager opens it again when it is next asked for. */
    public void close() {
        // Checking isOpen first makes a second close do nothing.
        if (dao.getDatabase().isOpen()) {
            dao.getDatabase().close();
        }
    }
}
