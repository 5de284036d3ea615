/*
 * Hosts a WebView that fills the frame, with a share icon over its top end. setData loads a page,
 * and setShareIconVisiable reveals the icon and sends its taps to a callback. JavaScript is on and
 * media may play without a user gesture, so a video page can start by itself.
 */
package com.pelmevex.app70702.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import callback.DataCallback;

/**
 * Plays a video that lives on a web page (a paid-content video with a url): the page is shown in a
 * WebView, with a share button once the screen has share data.
 */
public class WebViewPlayView extends FrameLayout {
    private final WebView webView;
    private final ImageView shareIcon;

    public WebViewPlayView(Context context) {
        this(context, null);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without this setting, the page's video could start only after a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Setting a WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shareIcon = new ImageView(context);
        shareIcon.setImageResource(android.R.drawable.ic_menu_share);
        shareIcon.setVisibility(GONE);
        addView(shareIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Loads the video's page. */
    public void setData(String url) {
        // Each call replaces the current page, and the url is passed as is.
        webView.loadUrl(url);
    }

    /** Shows the share button; a tap on it calls back. */
    public void setShareIconVisiable(final DataCallback callback) {
        // The icon stays visible once shown, and a later call only replaces the listener.
        shareIcon.setVisibility(VISIBLE);
        shareIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback is given null, only as a tap signal.
                    callback.getData(null);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Loading stops as the view leaves the window.
        webView.stopLoading();
        super.onDetachedFromWindow();
    }
}
