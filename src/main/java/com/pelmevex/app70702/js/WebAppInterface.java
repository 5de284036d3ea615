/*
 * Receives calls from page script through its @JavascriptInterface methods, which WebView runs on
 * a background thread, and turns each call into an event for the app bus. Every call except
 * uploads goes through post, which stamps BaseJsEvent instances with the web tag and posts them on
 * the UI thread through the activity. Uploads run an UploadRunnable on the UI thread instead. The
 * static helpers read a bridge's tag and compare the current page's host with the host of the
 * site's base URL.
 */
package com.pelmevex.app70702.js;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.base.BaseJsEvent;
import com.pelmevex.app70702.event.webview.FullVideoSizeEvent;
import com.pelmevex.app70702.event.webview.InspireVideoEvent;
import com.pelmevex.app70702.event.webview.PostSideEvent;
import com.pelmevex.app70702.event.webview.PostThreadEvent;
import com.pelmevex.app70702.event.webview.PreloadInspireEvent;
import com.pelmevex.app70702.event.webview.QfH5_AddressEvent;
import com.pelmevex.app70702.event.webview.QfH5_HideMenuEvent;
import com.pelmevex.app70702.event.webview.QfH5_JumpBindMobileEvent;
import com.pelmevex.app70702.event.webview.QfH5_OpenShareDialogEvent;
import com.pelmevex.app70702.event.webview.QfH5_OpenShareEvent;
import com.pelmevex.app70702.event.webview.QfH5_RefreshEvent;
import com.pelmevex.app70702.event.webview.QfH5_SetOutOpenEvent;
import com.pelmevex.app70702.event.webview.QfH5_SetShareInfoEvent;
import com.pelmevex.app70702.event.webview.QfH5_SetSharableEvent;
import com.pelmevex.app70702.event.webview.QfH5_SetShareWordEvent;
import com.pelmevex.app70702.event.webview.QfH5_SetTitleEvent;
import com.pelmevex.app70702.event.webview.QfH5_jumpNewWebviewEvent;
import com.pelmevex.app70702.event.webview.UpdateInsipreTask;

import config.HostConfig;
import webview.IWebView;

/**
 * The site's JS bridge for app pages ("QFH5", "QFNew"): what a page asks the app for (set the
 * title, share, refresh, bind a phone, pick an address, reward videos, publish, upload, ...). Each
 * call becomes an event on the app bus, posted on the main thread and tagged with this bridge's
 * web tag, so only the screen that hosts the page (its appKey) acts on it.
 */
public class WebAppInterface {
    /**
     * Fixed at construction; they link the bridge to one activity and one web view for its life.
     */
    private final Activity activity;
    private final IWebView webView;
    private final boolean fromWebviewScreen;
    private final String webTag;
    private final int type;
    private final int bottomHeight;

    /**
     * @param fromWebviewScreen whether the page sits in the plain web page screen
     * @param webTag            the hosting screen's tag (its appKey)
     * @param type              the hosting screen's kind (0: a thread)
     * @param bottomHeight      the height of the screen's bottom bar over the page, in pixels
     */
    public WebAppInterface(Activity activity, IWebView webView, boolean fromWebviewScreen, String webTag, int type, int bottomHeight) {
        this.activity = activity;
        this.webView = webView;
        this.fromWebviewScreen = fromWebviewScreen;
        this.webTag = webTag;
        this.type = type;
        this.bottomHeight = bottomHeight;
    }

    /** The tag of the screen the bridge serves. */
    public static String getWebTag(WebAppInterface bridge) {
        // A null bridge gives a null tag instead of throwing.
        return bridge == null ? null : bridge.webTag;
    }

    /**
     * Whether the page shown is one of the site's own (its host is the site's page host), which
     * alone may use the bridge's file calls.
     */
    public static boolean isInWhiteList(WebAppInterface bridge) {
        if (bridge == null || bridge.webView == null) {
            return false;
        }
        // The plain WebView is checked first, then the X5 one. When neither exists, the url is
        // null and the empty check below returns true.
        String url = bridge.webView.getWebView() != null ? bridge.webView.getWebView().getUrl()
                : bridge.webView.getX5WebView() != null ? bridge.webView.getX5WebView().getUrl() : null;
        // The thread page is loaded from data with no history URL, so it reports about:blank.
        if (TextUtils.isEmpty(url) || url.startsWith("about:")) {
            return true;
        }
        String host = Uri.parse(url).getHost();
        String siteHost = Uri.parse(HostConfig.BASE_URL).getHost();
        // Example: with site host b.c, the host a.b.c matches through the suffix ".b.c", but xb.c
        // does not, because the dot is required. A URL with no host gives null and false.
        return host != null && siteHost != null && (host.equals(siteHost) || host.endsWith("." + siteHost));
    }

    private void post(final Object event) {
        // Only BaseJsEvent subclasses get the tag here; other events are posted as they are.
        if (event instanceof BaseJsEvent) {
            ((BaseJsEvent) event).setTag(webTag);
        }
        // The bus is posted on the UI thread because the bridge methods run off it, so subscribers
        // always receive these events on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyApplication.getBus().post(event);
            }
        });
    }

    @JavascriptInterface
    public void setTitle(String title) {
        post(new QfH5_SetTitleEvent(webTag, title));
    }

    /** Shares straight to one platform (1 WeChat, 2 moments, 3 Weibo, 4 QQ, 5 QZone, 6 chat). */
    @JavascriptInterface
    public void openShare(int platform) {
        // The platform number is passed on as is, without any check.
        post(new QfH5_OpenShareEvent(platform));
    }

    @JavascriptInterface
    public void setShareInfo(String title, String image, String description, String url, int shareType, String shareAppLink, String functionName) {
        // The event takes functionName second, before the share fields, which is a different order
        // from the JavaScript method's parameters.
        post(new QfH5_SetShareInfoEvent(webTag, functionName, title, image, description, url, shareType, shareAppLink));
    }

    @JavascriptInterface
    public void openShareDialog() {
        post(new QfH5_OpenShareDialogEvent());
    }

    /** Hides (1) or shows (0) the share entries of the share sheet. */
    @JavascriptInterface
    public void setSharable(int hide) {
        post(new QfH5_SetSharableEvent(hide));
    }

    /** Hides (1) or shows (0) "open in the browser" in the share sheet. */
    @JavascriptInterface
    public void setOutOpen(int hide) {
        post(new QfH5_SetOutOpenEvent(hide));
    }

    @JavascriptInterface
    public void setShareWord(String word, String functionName) {
        post(new QfH5_SetShareWordEvent(webTag, word, functionName));
    }

    /** Hides (1) or shows (0) the screen's menu button. */
    @JavascriptInterface
    public void hideMenu(int hide) {
        post(new QfH5_HideMenuEvent(hide));
    }

    @JavascriptInterface
    public void refresh() {
        post(new QfH5_RefreshEvent());
    }

    @JavascriptInterface
    public void jumpBindMobile() {
        post(new QfH5_JumpBindMobileEvent(webTag));
    }

    /** Lets the user pick a location; the answer goes to {@code functionName}. */
    @JavascriptInterface
    public void getAddress(String functionName) {
        post(new QfH5_AddressEvent(webTag, functionName));
    }

    /** Opens a new web page screen, which answers {@code functionName} when it closes. */
    @JavascriptInterface
    public void jumpNewWebview(String functionName) {
        // This event takes the callback name first and the tag second, the reverse of most events
        // here.
        post(new QfH5_jumpNewWebviewEvent(functionName, webTag));
    }

    /** The page's video went full screen with this size. */
    @JavascriptInterface
    public void fullVideoSize(int width, int height) {
        post(new FullVideoSizeEvent(webTag, width, height));
    }

    /** Plays a reward video of {@code type}; the result goes to {@code functionName}. */
    @JavascriptInterface
    public void inspireVideo(int type, String functionName) {
        post(new InspireVideoEvent(webTag, type, functionName));
    }

    @JavascriptInterface
    public void preloadInspireVideo(int type, String functionName) {
        // PreloadInspireEvent takes the type before the tag, unlike InspireVideoEvent above.
        post(new PreloadInspireEvent(type, webTag, functionName));
    }

    /** The page's reward task changed: the screen fetches it again. */
    @JavascriptInterface
    public void updateInspireTask() {
        // The event carries no arguments; any tag it has comes only from post.
        post(new UpdateInsipreTask());
    }

    /** Opens the local-circle publisher; the result goes to {@code functionName}. */
    @JavascriptInterface
    public void postSide(String functionName) {
        post(new PostSideEvent(functionName, webTag));
    }

    /** Opens the thread publisher; the result goes to {@code functionName}. */
    @JavascriptInterface
    public void postThread(String functionName) {
        post(new PostThreadEvent(functionName, webTag));
    }

    /** Picks pictures or a video (type) and uploads them; the addresses go to {@code functionName}. */
    @JavascriptInterface
    public void uploadImageOrVideo(int type, String jsUploadOptions, String functionName) {
        // This call does not go through post, so no tag is stamped here. The runnable receives the
        // bridge itself along with the page's arguments.
        activity.runOnUiThread(new UploadRunnable(this, type, jsUploadOptions, functionName));
    }
}
