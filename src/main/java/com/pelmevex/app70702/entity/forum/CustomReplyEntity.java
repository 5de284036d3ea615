/*
 * Holds a single callback parameter string, which stays null until set.
 */
package com.pelmevex.app70702.entity.forum;

public class CustomReplyEntity {
	private String callbackParam;

	public String getCallbackParam() {
		return callbackParam;
	}

	public void setCallbackParam(String callbackParam) {
		this.callbackParam = callbackParam;
	}

}
