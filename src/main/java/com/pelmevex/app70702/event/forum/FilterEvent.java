/*
 * Gathers the state of a forum filter choice: a sort id, a sort list, a type string, a selected
 * sort entry, a JSON string, an is_sort int, a theme type and a current page. Every field has a
 * plain getter and setter, and none is checked. All reference fields start null and the ints start
 * at 0, except currentPage.
 */
package com.pelmevex.app70702.event.forum;

import com.pelmevex.app70702.entity.forum.ForumListActivityEntity;
import com.pelmevex.app70702.entity.forum.SortData;
import com.pelmevex.app70702.entity.forum.ThemeTypeEntity;

import java.util.List;

public class FilterEvent {
    private int sortid;
    /**
     * Stored by reference with no copy made, so edits to the caller's list show here.
     */
    private List<ForumListActivityEntity.DataEntity.SortEntity> sort;
    private String type;
    private SortData.DataEntity selectEntity;
    /**
     * Held as an unparsed string; this class never reads its contents.
     */
    private String commiteJson;
    /**
     * An int, not a boolean, so values other than 0 and 1 pass through; it is 0 until set.
     */
    private int is_sort;
    private ThemeTypeEntity themeType;
    /**
     * Starts at -1 rather than 0, so an unset page reads as -1, distinct from a real page 0.
     * Passing -1 to the setter returns it to that unset value.
     */
    private int currentPage = -1;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    public void setThemeType(ThemeTypeEntity themeType) {
        this.themeType = themeType;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getCommiteJson() {
        return commiteJson;
    }

    public void setCommiteJson(String commiteJson) {
        this.commiteJson = commiteJson;
    }

    public List<ForumListActivityEntity.DataEntity.SortEntity> getSort() {
        return sort;
    }

    public void setSort(List<ForumListActivityEntity.DataEntity.SortEntity> sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SortData.DataEntity getSelectEntity() {
        return selectEntity;
    }

    public void setSelectEntity(SortData.DataEntity selectEntity) {
        this.selectEntity = selectEntity;
    }
}
