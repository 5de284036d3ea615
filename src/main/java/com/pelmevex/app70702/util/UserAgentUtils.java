/*
 * Builds the user agent for web views by appending AppConfig.USERAGENT after "; " to the agent
 * string passed in.
 */
package com.pelmevex.app70702.util;

import android.text.TextUtils;

import config.AppConfig;

import java.net.MalformedURLException;
import java.net.URL;

public class UserAgentUtils {

	/**
	 * 给webview 添加userAgent
	 * @param url
	 * @return
	 */
	public static synchronized String getWebViewUserAgent(String url, String userAgent) {
		return userAgent+"; "+ AppConfig.USERAGENT;
	}

	/**
	 * Returns the host part of url, or "" when url is empty or cannot be parsed as a URL.
	 */
	private static synchronized String getHost(String url) {
		if(TextUtils.isEmpty(url)) return "";
		String host;
		try {
			host = new URL(url).getHost();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			host = "";
		}
		return host;
	}
}
