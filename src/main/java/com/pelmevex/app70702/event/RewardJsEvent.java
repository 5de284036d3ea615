package com.pelmevex.app70702.event;

/**
 *  前端打赏失败事件
 */
public class RewardJsEvent {
}
