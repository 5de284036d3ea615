/*
 * Shows one URL in a WebView built in code and handed to the base fragment as its content. The
 * URL, title and flags travel in the arguments Bundle, so they survive the fragment being
 * recreated, and init reads them back. load is the only place that starts a page, guarded by the
 * loaded flag so each WebView is asked at most once, either from init or, for a lazy tab, from
 * onFirstUserVisible. onDestroyView destroys the WebView and nulls it, which turns the scroll,
 * cache and load calls into no-ops until a new view is built.
 */
package com.pelmevex.app70702.webviewlibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrofen.skinlibrary.bean.config.Module;
import com.pelmevex.app70702.base.BaseHomeFragment;
import com.pelmevex.app70702.util.LinkOpener;

/**
 * A web page as a fragment in the system WebView (as SystemWebviewActivity): a home tab whose
 * module is a link (isHome), a shop page on a company profile, or a tab of a profile page (isTab:
 * loaded when the tab first shows). Links that are not http(s) go to the app's link dispatcher.
 * scrollToTop, fastScrollToTop, initSkin and cleanCache are what the home tabs (BaseHomeFragment)
 * ask of a fragment: it is one of them (BaseHomeFragment), holding the module a home tab gives it.
 */
public class SystemWebViewFragment extends BaseHomeFragment {
    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";
    private static final String ARG_IS_HOME = "isHome";
    private static final String ARG_IS_TAB = "isTab";

    private WebView webView;
    private String url;
    private boolean isTab;
    /**
     * True once loadUrl has run on the current WebView; it outlives onDestroyView, which init
     * relies on to reload into a rebuilt view.
     */
    private boolean loaded;

    public static SystemWebViewFragment newInstance(String url, String title, boolean isHome) {
        return newInstance(url, title, isHome, false);
    }

    public static SystemWebViewFragment newInstance(String url, String title, boolean isHome, boolean isTab) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_IS_HOME, isHome);
        args.putBoolean(ARG_IS_TAB, isTab);
        fragment.setArguments(args);
        return fragment;
    }

    /** A tab of a pager: the page loads when the tab first shows. */
    public static SystemWebViewFragment newTabInstance(String url, String title, boolean isHome, boolean isTab) {
        return newInstance(url, title, isHome, isTab);
    }

    @Override
    public int getLayoutID() {
        // No layout resource is used; getContentView supplies the view.
        return 0;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String link = request.getUrl().toString();
                // Returning false lets the WebView load http and https itself; any other scheme
                // goes to LinkOpener, and returning true stops the WebView from navigating to it.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                LinkOpener.open(view.getContext(), link, false);
                return true;
            }
        });
        return webView;
    }

    @Override
    protected void init() {
        Bundle args = getArguments();
        url = args == null ? null : args.getString(ARG_URL);
        isTab = args != null && args.getBoolean(ARG_IS_TAB);
        // Tabs are marked lazy in the base fragment, so their loading waits for
        // onFirstUserVisible.
        setLazy(isTab);
        // A non-tab loads now. A tab whose loaded flag is still true from an earlier view has it
        // cleared and reloads, because the new WebView is empty and load would otherwise return at
        // once.
        if (!isTab || loaded) {
            loaded = false;
            load();
        }
    }

    @Override
    public void onFirstUserVisible() {
        load();
    }

    private void load() {
        if (loaded || webView == null) {
            return;
        }
        if (url == null && getArguments() != null) {
            url = getArguments().getString(ARG_URL);
        }
        // A null or empty url loads nothing and leaves loaded false, so a later call can still
        // try.
        if (!TextUtils.isEmpty(url)) {
            loaded = true;
            webView.loadUrl(url);
        }
    }

    /** The address of the page shown. */
    public String getUrl() {
        String current = webView == null ? null : webView.getUrl();
        // Prefers the WebView's live address, which follows navigation inside the page; before a
        // page commits, or once the view is gone, it falls back to the requested url, and to ""
        // when that is null too.
        return current != null ? current : (url == null ? "" : url);
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void scrollToTop() {
        if (webView != null) {
            webView.scrollTo(0, 0);
        }
    }

    @Override
    public void fastScrollToTop() {
        scrollToTop();
    }

    public void initSkin(Module module) {
        this.module = module;
    }

    public void cleanCache() {
        if (webView != null) {
            webView.clearCache(true);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
