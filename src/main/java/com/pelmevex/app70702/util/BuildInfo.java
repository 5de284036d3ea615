/*
 * Both getters return the same AppConfig.FLAVOR value, so the channel and the flavour can never
 * differ.
 */
package com.pelmevex.app70702.util;

import app.config.AppConfig;

/**
 * What the build says about itself: its product flavour, which is also the distribution channel
 * the build is made for.
 */
public final class BuildInfo {
    private BuildInfo() {
    }

    public static String getFlavor() {
        return AppConfig.FLAVOR;
    }

    public static String getChannel() {
        return AppConfig.FLAVOR;
    }
}
