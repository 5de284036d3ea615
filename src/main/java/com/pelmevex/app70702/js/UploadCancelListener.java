/*
 * When the user backs out of the photo picker, posts a JsUploadEvent with a fixed "error" message
 * to the page's callback name and web tag, so the page learns the upload was abandoned.
 */
package com.pelmevex.app70702.js;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.event.webview.JsUploadEvent;

import photo.DataManager;

class UploadCancelListener implements DataManager.CancelListener {
    final UploadRunnable runnable;

    public UploadCancelListener(UploadRunnable runnable) {

        this.runnable = runnable;
    }

    @Override
    public void cancel() {
        JSONObject obj = new JSONObject();
        obj.put("error", "用户返回…");
        MyApplication.getBus().post(new JsUploadEvent(runnable.jsCallbackName, WebAppInterface.getWebTag(runnable.webAppInterface), obj.toString(), 0));
    }
}
