/*
 * Builds JavaScript call strings and runs them in the page held by an IWebView, so native code can
 * answer calls the page made. Every method follows one path: do nothing when the IWebView is null,
 * build a "javascript:" string, log it, then pick the X5 view when X5Utils.canUseX5 allows it and
 * the system view otherwise. On SDK 19 and up the string goes to evaluateJavascript, below that to
 * loadUrl, and a missing view is skipped silently. The methods differ only in how arguments are
 * formatted and whether a result callback is passed.
 */
package com.pelmevex.app70702.js;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.entity.JsReplyData;
import com.pelmevex.app70702.util.GuideUtil;
import com.pelmevex.app70702.util.X5Utils;
import webview.IWebView;
import com.wangjing.utilslibrary.LogUtils;

public class FunctionCallback  {
    private static final String TAG = "FunctionCallback";

    /**
     * 回调js方法，传入状态码和数据
     */
    public static void callBack(IWebView iWebView,int status,String data,String functionName){
        if(iWebView != null){

            // Data is pasted in raw, so it must already be a JavaScript expression such as JSON
            // text; empty or null data becomes the literal null, e.g. status 1, data {"a":1}, name
            // cb gives javascript:cb(1,{"a":1}); while data "" gives javascript:cb(1,null);.
            String message = "javascript:"+functionName+"("+status+","+(TextUtils.isEmpty(data)?null:data)+");";
            LogUtils.e(TAG,""+message);
            // evaluateJavascript exists from API 19; older devices fall back to loadUrl with the
            // same javascript: string, and no result is read in either case.
            if (Build.VERSION.SDK_INT >= 19) {
                // Once X5 is chosen the system WebView is never tried, even when getX5WebView
                // returns null.
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().evaluateJavascript(message, null);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().evaluateJavascript(message, null);
                    }
                }
            } else {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().loadUrl(message);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().loadUrl(message);
                    }
                }
            }
        }
    }

    /**
     * 回调js方法，传入数据
     */
    public static void callBack(IWebView iWebView, String data, String functionName) {
        if (iWebView != null) {

            // Same as the status form but with data as the only argument, e.g. data [1,2] and name
            // cb give javascript:cb([1,2]);.
            String message = "javascript:" + functionName + "(" + (TextUtils.isEmpty(data) ? null : data) + ");";
            LogUtils.e(TAG,""+message);
            if (Build.VERSION.SDK_INT >= 19) {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().evaluateJavascript(message, null);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().evaluateJavascript(message, null);
                    }
                }
            } else {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().loadUrl(message);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().loadUrl(message);
                    }
                }
            }
        }
    }

    /**
     * 回调js方法，数据以字符串形式传入
     */
    public static void callBackString(IWebView iWebView, String data, String functionName) {
        if (iWebView != null) {

            // Unlike callBack, fastjson turns data into a quoted, escaped JavaScript string, so
            // the page receives text rather than an object; e.g. abc gives javascript:cb("abc");
            // and empty data gives the string "null", not the null value.
            String message = "javascript:" + functionName + "(" + JSON.toJSONString(TextUtils.isEmpty(data) ? "null" : data) + ");";
            LogUtils.e(TAG,""+message);
            if (Build.VERSION.SDK_INT >= 19) {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().evaluateJavascript(message, null);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().evaluateJavascript(message, null);
                    }
                }
            } else {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().loadUrl(message);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().loadUrl(message);
                    }
                }
            }
        }
    }

    /**
     * js无需返回数据
     */
    public static void callBack(IWebView iWebView,String functionName){
        if(iWebView != null){
            // No arguments are passed, so the page only learns that the call happened.
            String message = "javascript:"+functionName+"();";
            LogUtils.e(TAG,""+message);
            if (Build.VERSION.SDK_INT >= 19) {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().evaluateJavascript(message, null);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().evaluateJavascript(message, null);
                    }
                }
            } else {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().loadUrl(message);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().loadUrl(message);
                    }
                }
            }
        }
    }

    /**
     * 显示通知引导弹窗后，回调js方法并传入评论数据
     */
    public static void callBackJsComment(IWebView iWebView,int status,JsReplyData data,String functionName){
        if(iWebView != null){
            // The dialog is requested before the script is built and uses the IView's context, so
            // getIView must not return null here.
            GuideUtil.INSTANCE.showNotificationDialog(iWebView.getIView().getContext(), 4);
            // The reply object is always serialized by fastjson, so null data yields
            // javascript:cb(status,null);.
            String message = "javascript:"+functionName+"("+status+","+JSON.toJSONString(data)+");";
            LogUtils.e(TAG,""+message);
            if (Build.VERSION.SDK_INT >= 19) {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().evaluateJavascript(message, null);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().evaluateJavascript(message, null);
                    }
                }
            } else {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().loadUrl(message);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().loadUrl(message);
                    }
                }
            }
        }
    }
    /**
     * 按系统版本兼容加载js
     */
    public static void loadJavaScript (final IWebView iWebView, final String JavaScript) {
        // Logging happens before the null check, so the script is logged even when there is no
        // view to run it.
        LogUtils.e(TAG,""+JavaScript);
        if(iWebView != null){
            // Only the javascript: prefix is added; the caller supplies the whole script,
            // including any call and semicolon.
            String js2 = "javascript:"+JavaScript;
            if (Build.VERSION.SDK_INT >= 19) {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().evaluateJavascript(js2, null);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().evaluateJavascript(js2, null);
                    }
                }
            } else {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().loadUrl(js2);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().loadUrl(js2);
                    }
                }
            }
        }
    }

    /**
     * 按系统版本兼容加载js，并接收执行结果
     */
    public static void loadJavaScript (final IWebView iWebView, final String JavaScript, final ValueCallback<String> valueCallback, final com.tencent.smtt.sdk.ValueCallback<String> simpleValueCallback) {
        LogUtils.e(TAG,""+JavaScript);
        if(iWebView != null){
            String js2 = "javascript:"+JavaScript;
            // Each engine takes its own callback type: the X5 view gets simpleValueCallback and
            // the system view gets valueCallback; below API 19 loadUrl is used and neither
            // callback is passed on.
            if (Build.VERSION.SDK_INT >= 19) {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().evaluateJavascript(js2, simpleValueCallback);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().evaluateJavascript(js2, valueCallback);
                    }
                }
            } else {
                if (X5Utils.canUseX5(iWebView)) {
                    if (iWebView.getX5WebView() != null) {
                        iWebView.getX5WebView().loadUrl(js2);
                    }
                } else {
                    if (iWebView.getWebView() != null) {
                        iWebView.getWebView().loadUrl(js2);
                    }
                }
            }
        }
    }
}
