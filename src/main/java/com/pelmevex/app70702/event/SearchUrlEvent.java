package com.pelmevex.app70702.event;

/**
 *  热词搜索
 */
public class SearchUrlEvent {
}
