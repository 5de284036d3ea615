package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class InfoFlowTxtEntranceEntity implements Serializable { // generated-by-wt-c
    public List<Object> items;

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }
}
