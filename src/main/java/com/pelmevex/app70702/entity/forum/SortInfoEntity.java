/*
 * Serializable holder for a required flag and a list of sort types.
 */
package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;
import java.util.List;

public class SortInfoEntity implements Serializable{
    private static final long serialVersionUID = 7466166907141194007L;

    /**
     *
     * required : 1
     * types : [{"id":2,"name":"帖子3"},{"id":1,"name":"帖子一"}]
     */
    private int required;// 是否必填项 1是;0否
    /**
     * Because this class is Serializable, the list and its SortTypeEntity elements must themselves
     * be serializable when this object is written.
     */
    private List<SortTypeEntity> types;

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public List<SortTypeEntity> getTypes() {
        return types;
    }

    public void setTypes(List<SortTypeEntity> types) {
        this.types = types;
    }
}
