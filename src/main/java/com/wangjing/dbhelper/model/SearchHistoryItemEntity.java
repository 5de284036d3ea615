/*
 * Holds one search-history row: its id and the keyword.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One keyword the user searched for, a row of the search history (db.SearchHistoryItemEntityDao).
 */
public class SearchHistoryItemEntity implements Serializable {
    /**
     * The id is a boxed Long, so it can be null, as for a row that has not yet been stored.
     */
    private Long id;
    private String keyword;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
