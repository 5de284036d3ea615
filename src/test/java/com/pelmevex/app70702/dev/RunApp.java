/*
 * Entry point that runs AppLauncher through JUnitCore and prints results to standard out. It exits
 * with 0 on success and 1 on any failure. An optional first argument becomes the app.link
 * property.
 */
package com.pelmevex.app70702.dev;

import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command: runs the Robolectric-hosted launcher through JUnitCore. A first argument is a
 * link (<app_name_pinyin>://host?... or http(s)://...) that the app then opens through its router.
 */
public final class RunApp {
    public static void main(String[] args) {
        // what surefire's argLine does for the tests; must be set before Robolectric starts
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (args.length > 0) {
            System.setProperty("app.link", args[0]);
        }
        JUnitCore core = new JUnitCore();
        core.addListener(new TextListener(System.out));
        Result result = core.run(AppLauncher.class);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
