package com.pelmevex.app70702.base.retrofit;

import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.utilslibrary.LogUtils;

/**
 * Where every reply with a ret other than 0 passes before its caller sees it.
 */
public final class NetErrorHandler {
    private NetErrorHandler() {
    }

    public static void handleRet(BaseEntity<?> entity, String url) {
        LogUtils.e("ret " + entity.getRet() + " from " + url + ": " + entity.getText());
    }

    /** A ret that the base library met (NetErrorBridge): code, text and the reply's data. */
    public static void handleRet(int ret, String text, String data) {
        LogUtils.e("ret " + ret + ": " + text + (data == null || data.isEmpty() ? "" : " " + data));
    }
}
