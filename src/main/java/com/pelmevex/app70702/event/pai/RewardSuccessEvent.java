package com.pelmevex.app70702.event.pai;

/**
 * 打赏成功
 */
public class RewardSuccessEvent {
}
