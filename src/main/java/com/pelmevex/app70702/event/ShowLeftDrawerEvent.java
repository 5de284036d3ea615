package com.pelmevex.app70702.event;

/**
 * Function:显示侧滑菜单的事件
 */
public class ShowLeftDrawerEvent {
}
