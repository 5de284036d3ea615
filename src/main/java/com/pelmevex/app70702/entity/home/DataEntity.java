/*
 * Groups two lists of ModuleItemEntity, top and head, with one ExtItemEntity under ext. All three
 * start as null, so a page that lacks a part leaves that getter returning null.
 */
package com.pelmevex.app70702.entity.home;

import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A dating home page (DatingHomeActivity): its "top" modules (the first, module 154, is the
 * profile's head), its "head" modules and its ext. The first commit lacks it.
 */
public class DataEntity implements Serializable {
    /**
     * Reading index 0 of a null or empty list fails, so callers that take the first entry must
     * check the list first.
     */
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> head;
    private ExtItemEntity ext;

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public ExtItemEntity getExt() {
        return ext;
    }

    public void setExt(ExtItemEntity ext) {
        this.ext = ext;
    }
}
