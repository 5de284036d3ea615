package com.pelmevex.app70702.event.pai;

/**
 * 刷新朋友圈
 */
public class PaiFriendRefreshEvent {

}
