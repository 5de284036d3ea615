/*
 * Carries publish-page data and a default tab index; data stays null and the index 0 until their
 * setters run.
 */
package com.pelmevex.app70702.event.forum;

import com.pelmevex.app70702.newforum.entity.PublishForumPageData;

/**
 * @Description:话题选择刷新消息
 */
public class ForumPlateUpdateEvent {

    private PublishForumPageData data;

    /**
     * Not checked against any tab count, so an out-of-range index is stored as given.
     */
    private int defaultTabIndex;

    public PublishForumPageData getData() {
        return data;
    }

    public void setData(PublishForumPageData data) {
        this.data = data;
    }

    public int getDefaultTabIndex() {
        return defaultTabIndex;
    }

    public void setDefaultTabIndex(int defaultTabIndex) {
        this.defaultTabIndex = defaultTabIndex;
    }
}
