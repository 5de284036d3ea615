package com.pelmevex.app70702.event;

/**
 *  更新用户等级
 */
public class UpdateGoldLevelEvent {
}
