/*
 * Handles an image-or-video upload request from a web page. It checks the page's domain, parses
 * the JSON options and opens the photo picker with the camera hidden. The picker then calls
 * UploadResultCallback on a pick or UploadCancelListener on cancel, and both read this runnable's
 * fields.
 */
package com.pelmevex.app70702.js;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.entity.js.JsUploadOptions;
import com.wangjing.utilslibrary.Logger;

import photo.DataManager;

class UploadRunnable implements Runnable {
    final int type;
    final String jsUploadOptions;
    final String jsCallbackName;
    final WebAppInterface webAppInterface;

    public UploadRunnable(WebAppInterface webAppInterface, int type, String jsUploadOptions, String jsCallbackName) {

        this.webAppInterface = webAppInterface;
        this.type = type;
        this.jsUploadOptions = jsUploadOptions;
        this.jsCallbackName = jsCallbackName;
    }

    @Override
    public void run() {
        // A rejected request only logs and returns, so the page gets no callback at all.
        if (!WebAppInterface.isInWhiteList(webAppInterface)) {
            Logger.e("WebAppInterface", "收到 uploadImageOrVideo 当前域名不在白名单中");
            return;
        }
        try {
            Logger.e("WebAppInterface", "收到uploadImageOrVideo\ntype==>" + type + "\njsUploadOptions==>" + jsUploadOptions + "\njsCallbackName==>" + jsCallbackName);
            // A malformed options string throws here and is caught below, again leaving the page
            // without a callback.
            JsUploadOptions jsUploadOptions = JSON.parseObject(UploadRunnable.this.jsUploadOptions, JsUploadOptions.class);
            DataManager.getInstance().setJsUploadOptions(jsUploadOptions)
                    .setShowCamera(false)
                    .setCancelListener(new UploadCancelListener(UploadRunnable.this))
                    .start(new UploadResultCallback(UploadRunnable.this, jsUploadOptions));
            Logger.e("currentThread", Thread.currentThread().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
