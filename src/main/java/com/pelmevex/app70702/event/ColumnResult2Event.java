/*
 * Event carrying the state of a second-level column edit: a home column entity, fragments keyed by
 * int in a SparseArray, a list of column edit entries, a current position, a type string and an
 * edit flag. The one constructor sets all six fields, and each can be replaced later through a
 * setter.
 */
package com.pelmevex.app70702.event;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.pelmevex.app70702.entity.column.HomeColumnsEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级栏目编辑 "+"按钮
 */
public class ColumnResult2Event {

    private HomeColumnsEntity entity = null;
    private int currentPosition;
    private String type;
    private SparseArray<Fragment> mFragments;
    /**
     * The constructor always overwrites this empty list, so columns holds whatever the caller
     * passed, including null.
     */
    private List<ColumnEditEntity> columns = new ArrayList<>();
    private boolean isEdit = false;

    public ColumnResult2Event(HomeColumnsEntity entity, SparseArray<Fragment> mFragments,
                              List<ColumnEditEntity> columns, int currentPosition, String type, boolean isEdit) {
        this.entity = entity;
        this.currentPosition = currentPosition;
        this.type = type;
        this.mFragments = mFragments;
        // Only the references are stored, so sender and receiver share the same list and fragment
        // map, and a change made by either side is seen by the other.
        this.columns = columns;
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public HomeColumnsEntity getEntity() {
        return entity;
    }

    public void setEntity(HomeColumnsEntity entity) {
        this.entity = entity;
    }

    public List<ColumnEditEntity> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnEditEntity> columns) {
        this.columns = columns;
    }

    /**
     * Returns the stored SparseArray itself, not a copy.
     */
    public SparseArray<Fragment> getmFragments() {
        return mFragments;
    }

    public void setmFragments(SparseArray<Fragment> fragments) {
        this.mFragments = fragments;
    }

}
