package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

/**
 * A special topic module of the feed: its child modules (items) come between its top and foot rows; the first commit lacks this class.
 */
public class InfoFlowSpecialEntity implements Serializable { // generated-by-wt-c
    public List<ModuleItemEntity> items;

    public List<ModuleItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ModuleItemEntity> items) {
        this.items = items;
    }
}
