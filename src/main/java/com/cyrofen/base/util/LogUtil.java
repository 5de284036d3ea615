/*
 * Copies a plain-text clip to the system clipboard through the application context and then runs
 * an optional callback. Callers go through the one instance held in the static Companion field.
 */
package com.cyrofen.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.wangjing.utilslibrary.ActivityUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small helpers of the share layer, reached as {@code LogUtil.Companion}: copy a text to the
 * clipboard under a label (a link or a share word) and then run the caller's follow-up.
 */
public final class LogUtil {
    public static final Companion Companion = new Companion();

    private LogUtil() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void copy(String label, String text, Function0<Unit> onCopied) {
            Context context = ActivityUtil.getApplicationContext();
            // With no application context nothing is copied and onCopied is not run. The same
            // holds when the clipboard service is missing, so a call to onCopied means the clip
            // was set.
            if (context == null) {
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
                if (onCopied != null) {
                    onCopied.invoke();
                }
            }
        }
    }
}
