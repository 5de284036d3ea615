/*
 * A list holder that starts with an empty list rather than null; setItems replaces it with
 * whatever is passed, null included.
 */
package com.cyrofen.base.entity.infoflowmodule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The data of a video module in a feed: its videos.
 */
public class InfoFlowVideoEntity implements Serializable {
    private List<ContentPayVideoInfo> items = new ArrayList<>();

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }
}
