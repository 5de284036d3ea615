package com.pelmevex.app70702.event;

/**
 * Function: 修改昵称
 */
public class ChangeNickNameEvent {
}
