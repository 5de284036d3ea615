package com.pelmevex.app70702.event.pai;

/**
 * 更新草稿事件
 */
public class UpdateDraftEvent {

}
