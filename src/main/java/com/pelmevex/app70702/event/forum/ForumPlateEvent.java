/*
 * Holds a list of module items that starts as an empty ArrayList, so getHeads returns non-null
 * unless setHeads is passed null.
 */
package com.pelmevex.app70702.event.forum;

import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ForumPlateEvent {
    /**
     * Initialized here so callers can add to getHeads() without creating a list first.
     */
    private List<ModuleItemEntity> heads = new ArrayList<>();

    public List<ModuleItemEntity> getHeads() {
        return heads;
    }

    public void setHeads(List<ModuleItemEntity> heads) {
        this.heads = heads;
    }
}
