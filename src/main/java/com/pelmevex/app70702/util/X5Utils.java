/*
 * Allows the X5 core only when the view, the X5 setting and its X5 view all exist.
 */
package com.pelmevex.app70702.util;

import webview.IWebView;

public class X5Utils {
	public static boolean canUseX5(IWebView iWebView){
		return (iWebView != null && BaseSettingUtils.getInstance().getUse_x5_core() &&  iWebView.getX5WebView() != null);
	}
}
