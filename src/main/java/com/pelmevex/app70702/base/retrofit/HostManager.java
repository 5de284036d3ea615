package com.pelmevex.app70702.base.retrofit;

import config.HostConfig;

/**
 * The address the app's calls go to: {@code HostManager.HOST} is {@link HostConfig#HOST}.
 */
public class HostManager extends HostConfig {
}
