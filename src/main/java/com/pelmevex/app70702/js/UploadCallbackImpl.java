/*
 * Reports an upload failure back to the web page that asked for it. onError wraps the message
 * under "error" in a JSON object and posts it as a JsUploadEvent, while onSuccess does nothing
 * here.
 */
package com.pelmevex.app70702.js;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.util.UploadHelper;
import com.pelmevex.app70702.event.webview.JsUploadEvent;

class UploadCallbackImpl implements UploadHelper.UploadCallback {
    final UploadResultCallback outer;

    public UploadCallbackImpl(UploadResultCallback outer) {

        this.outer = outer;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String e) {
        JSONObject obj = new JSONObject();
        obj.put("error", "获取七牛token失败" + e);
        // The callback name and web tag come from the UploadRunnable, reached through the result
        // callback.
        MyApplication.getBus().post(new JsUploadEvent(outer.runnable.jsCallbackName, WebAppInterface.getWebTag(outer.runnable.webAppInterface), obj.toString(), 0));

    }
}
