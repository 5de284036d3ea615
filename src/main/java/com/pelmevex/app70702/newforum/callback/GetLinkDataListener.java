/*
 * Callback with one method, getLink, that takes no arguments and returns nothing.
 */
package com.pelmevex.app70702.newforum.callback;

/**
 * 获取链接的监听
 */
public interface GetLinkDataListener {
    void getLink();
}
