/*
 * Event type with no fields; only its class carries meaning.
 */
package com.pelmevex.app70702.entity.cmd;

/**
 * 更新用户信息
 */
public class UpdateUserInfoEvent {
	public UpdateUserInfoEvent() {
		super();
	}

}
