/*
 * Logs a non-zero ret and shows its text as a short toast. One overload takes the whole reply and
 * the request URL; the other takes a loose code, text and data. Both end in show, which needs a
 * current context from ActivityUtil and a non-empty text; without them the ret is only logged.
 */
package com.pelmevex.app70702.base.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.LogUtils;

/**
 * Where every reply with a ret other than 0 passes before its caller sees it (on the main thread):
 * the reply's text is shown to the user.
 */
public final class NetErrorHandler {
    private NetErrorHandler() {
    }

    public static void handleRet(BaseEntity<?> entity, String url) {
        // The URL goes only into the log; the user sees just the text.
        LogUtils.e("ret " + entity.getRet() + " from " + url + ": " + entity.getText());
        show(entity.getText());
    }

    /** A ret that the base library met (NetErrorBridge): code, text and the reply's data. */
    public static void handleRet(int ret, String text, String data) {
        // The data is appended after a space only when it is non-null and non-empty, so an empty
        // reply body adds nothing to the log line.
        LogUtils.e("ret " + ret + ": " + text + (data == null || data.isEmpty() ? "" : " " + data));
        show(text);
    }

    private static void show(String text) {
        Context context = ActivityUtil.getContext();
        // With no current context or with empty text, nothing is shown, but the log line above has
        // still been written.
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
