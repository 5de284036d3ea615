package com.pelmevex.app70702.event.forum;

/**
 * @Description:话题刷新数据类
 */
public class ForumPlateRefreshEvent {

    /**
     * Defaults to 0 until set.
     */
    private int currentTabId;

    public int getCurrentTabId() {
        return currentTabId;
    }

    public void setCurrentTabId(int currentTabId) {
        this.currentTabId = currentTabId;
    }

    /** The tab to refresh, under the name the forum page uses. */
    public void setTabId(int tabId) {
        this.currentTabId = tabId;
    }
}
