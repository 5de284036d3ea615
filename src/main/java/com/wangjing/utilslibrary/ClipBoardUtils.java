/*
 * Replaces the primary clip with plain text; the label describes the clip to the user and is not
 * part of the pasted text, and nothing happens when there is no clipboard service.
 */
package com.wangjing.utilslibrary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard.
 */
public final class ClipBoardUtils {
    private ClipBoardUtils() {
    }

    public static void addContentToClip(Context context, String label, String content) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(label, content));
        }
    }
}
