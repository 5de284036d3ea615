/*
 * Holds the Context it was built with and returns it unchanged. It keeps no other state and builds
 * no dialog itself.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.content.Context;

/**
 * The dialogs of a screen are made for its context: the profile editor keeps one for its
 * screen. The first commit's callers only create it.
 */
public class DialogHelper {
    private final Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
