/*
 * A static one-line facade over LinkOpener.resolve that passes context, url and bundle straight
 * through. Callers must check the result for null before starting it.
 */
package com.pelmevex.app70702.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Turns a link into the Intent that opens it, through the app's link dispatcher
 * ({@link LinkOpener}), without starting it. A handler that does the work itself has done it by
 * the time this returns, and gives null.
 */
public final class UrlIntentParser {

    private UrlIntentParser() {
    }

    public static Intent parse(Context context, String url, Bundle bundle) {
        return LinkOpener.resolve(context, url, bundle);
    }
}
