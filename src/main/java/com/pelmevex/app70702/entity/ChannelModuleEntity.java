/*
 * Serializable bean for one channel: an int id, a name and the tab list, each tab a
 * ColumnEditEntity.
 */
package com.pelmevex.app70702.entity;

import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

/** A channel (home/channel): its id, name and tabs, each tab a column page. */
public class ChannelModuleEntity implements Serializable {
    private int channel_id;
    private String name;
    /**
     * The list is stored and returned as given and may be null when the data had no tabs.
     */
    private List<ColumnEditEntity> tabs;

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ColumnEditEntity> getTabs() {
        return tabs;
    }

    public void setTabs(List<ColumnEditEntity> tabs) {
        this.tabs = tabs;
    }
}
