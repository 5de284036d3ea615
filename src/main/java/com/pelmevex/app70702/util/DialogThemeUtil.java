/*
 * Follows the night-mode flag that SystemUtils reports each time it is asked; nothing is cached
 * here.
 */
package com.pelmevex.app70702.util;

import com.wangjing.utilslibrary.SystemUtils;

/**
 * Which look the app's dialogs take: the custom (dark) theme while the app shows its night theme.
 */
public final class DialogThemeUtil {
    private DialogThemeUtil() {
    }

    public static boolean isCustomTheme() {
        return SystemUtils.isNightMode();
    }
}
