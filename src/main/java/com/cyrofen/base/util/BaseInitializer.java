/*
 * Copies the site id into HostConfig.siteType and marks the base library as set up. isInitialized
 * reports whether init has run.
 */
package com.cyrofen.base.util;

import config.AppInfo;
import config.HostConfig;

/**
 * Hands the site settings that AppInfo read at start-up to the base library (its requests name
 * the site by HostConfig.siteType). Runs after AppInfo.init.
 */
public final class BaseInitializer {
    private static boolean initialized;

    private BaseInitializer() {
    }

    public static synchronized void init() {
        // Copies AppInfo.siteId as it is at this moment; a later change to AppInfo is not seen
        // until init runs again.
        HostConfig.siteType = AppInfo.siteId;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
