/*
 * Hosts a single WebView as the whole content of the activity and loads the url extra once in
 * onCreate. Back presses walk the page history before closing the activity, and onDestroy destroys
 * the WebView.
 */
package com.pelmevex.app70702.webviewlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app70702.util.LinkOpener;

/**
 * A web page in the system WebView: loads the "url" extra. Links inside the page that are not
 * http(s) (the app's own links, other schemes) go to the app's link dispatcher, as in the app's
 * other web pages.
 */
public class SystemWebviewActivity extends AppCompatActivity {
    private WebView webView;
    private String url;

    public static void jump(Context context, String url) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", "" + url);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The settings pages' form (ExplainActivity): the page's own title and display flags are not used here. */
    public static void jump(Context context, String url, String title, boolean a, boolean b, boolean c, int d, boolean e, String f) {
        // Every argument after url is ignored.
        jump(context, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String link = request.getUrl().toString();
                // http and https stay in the WebView (false); other schemes go to LinkOpener, and
                // true cancels the WebView's own navigation.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                LinkOpener.open(SystemWebviewActivity.this, link, false);
                return true;
            }
        });
        setContentView(webView);
        // Without a url the WebView stays blank.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    /** The address of the page shown (the "url" extra until the page has loaded). */
    public String getUrl() {
        String current = webView == null ? null : webView.getUrl();
        if (current != null) {
            return current;
        }
        return url == null ? "" : url;
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while the WebView has history, so only a press on the first page
        // leaves the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy and nulled, so getUrl and onBackPressed no longer
            // touch it.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
