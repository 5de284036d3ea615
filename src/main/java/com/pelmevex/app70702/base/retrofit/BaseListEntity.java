/*
 * A generic, Serializable page wrapper with one list field and its getter and setter.
 */
package com.pelmevex.app70702.base.retrofit;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a list reply.
 */
public class BaseListEntity<T> implements Serializable {
    /**
     * Null until setList runs or deserialization fills it; getList returns it as it is, with no
     * empty-list default.
     */
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
