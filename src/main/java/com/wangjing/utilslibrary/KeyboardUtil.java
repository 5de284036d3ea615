/*
 * Passes both calls to KeyboardUtils, which ignores a null view.
 */
package com.wangjing.utilslibrary;

import android.view.View;

/**
 * Shows and hides the soft keyboard; see {@link KeyboardUtils}.
 */
public final class KeyboardUtil {
    private KeyboardUtil() {
    }

    public static void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view);
    }
}
