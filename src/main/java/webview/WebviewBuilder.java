/*
 * Collects a screen's web view setup through chained setters, each returning the builder, then
 * hands it to IWebView.setWebviewBuilderWithBuild, which reads it back through the getters. It
 * holds plain settings, an ordered map of JavaScript bridges, and one slot per listener type for
 * each engine; only the slots of the engine in use need filling. Unset listeners stay null, and
 * unset settings keep their field defaults.
 */
package webview;

import java.util.LinkedHashMap;
import java.util.Map;

import systemclient.FileChooserListener;
import systemclient.InterceptListener;
import systemclient.UrlLoadingListener;
import systemclient.WebCallback;
import x5client.X5FileChooserListener;
import x5client.X5InterceptListener;
import x5client.X5UrlLoadingListener;
import x5client.X5WebCallback;

/**
 * What a screen wants of its web view: settings, JavaScript bridges (object and the name the page
 * knows it by) and the listeners, separately for the system and the X5 engine. The web view
 * applies it in {@link IWebView#setWebviewBuilderWithBuild(WebviewBuilder)}.
 */
public class WebviewBuilder {
    private boolean debug;
    private String userAgent;
    private String token;
    private String appKey;
    private int orientationMode;
    /**
     * JavaScript and DOM storage start enabled; every other flag starts false, and orientationMode
     * starts at 0.
     */
    private boolean javaScriptEnabled = true;
    private boolean domStorageEnabled = true;
    private boolean overseasSite;
    /**
     * Keyed by the name the page sees; a LinkedHashMap keeps insertion order, so iterating it
     * follows the order of adding.
     */
    private final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();
    /**
     * Used by both engines, unlike the listeners below.
     */
    private ScrollChangeListener scrollChangeListener;
    /**
     * These four are the system-engine listeners.
     */
    private FileChooserListener fileChooserListener;
    private UrlLoadingListener urlLoadingListener;
    private WebCallback webCallback;
    private InterceptListener interceptListener;
    /**
     * These four are the X5-engine listeners; each mirrors the system one above with X5 types.
     */
    private X5FileChooserListener x5FileChooserListener;
    private X5UrlLoadingListener x5UrlLoadingListener;
    private X5WebCallback x5WebCallback;
    private X5InterceptListener x5InterceptListener;

    /**
     * Every setter returns this builder so calls can be chained, and the last call for a field
     * wins.
     */
    public WebviewBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public WebviewBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public WebviewBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public WebviewBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    /**
     * Stored as given; the builder puts no range on it.
     */
    public WebviewBuilder setOrientationMode(int orientationMode) {
        this.orientationMode = orientationMode;
        return this;
    }

    public WebviewBuilder setJavaScriptEnabled(boolean javaScriptEnabled) {
        this.javaScriptEnabled = javaScriptEnabled;
        return this;
    }

    public WebviewBuilder setDomStorageEnabled(boolean domStorageEnabled) {
        this.domStorageEnabled = domStorageEnabled;
        return this;
    }

    public WebviewBuilder setOverseasSite(boolean overseasSite) {
        this.overseasSite = overseasSite;
        return this;
    }

    public WebviewBuilder addJavascriptInterface(Object object, String name) {
        // A second bridge under the same name replaces the first object but keeps the name's
        // original position in the order.
        javascriptInterfaces.put(name, object);
        return this;
    }

    public WebviewBuilder setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
        return this;
    }

    public WebviewBuilder setFileChooserListener(FileChooserListener fileChooserListener) {
        this.fileChooserListener = fileChooserListener;
        return this;
    }

    public WebviewBuilder setUrlLoadingListener(UrlLoadingListener urlLoadingListener) {
        this.urlLoadingListener = urlLoadingListener;
        return this;
    }

    public WebviewBuilder setWebCallback(WebCallback webCallback) {
        this.webCallback = webCallback;
        return this;
    }

    public WebviewBuilder setInterceptListener(InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
        return this;
    }

    public WebviewBuilder setX5FileChooserListener(X5FileChooserListener x5FileChooserListener) {
        this.x5FileChooserListener = x5FileChooserListener;
        return this;
    }

    public WebviewBuilder setX5UrlLoadingListener(X5UrlLoadingListener x5UrlLoadingListener) {
        this.x5UrlLoadingListener = x5UrlLoadingListener;
        return this;
    }

    public WebviewBuilder setX5WebCallback(X5WebCallback x5WebCallback) {
        this.x5WebCallback = x5WebCallback;
        return this;
    }

    public WebviewBuilder setX5InterceptListener(X5InterceptListener x5InterceptListener) {
        this.x5InterceptListener = x5InterceptListener;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getToken() {
        return token;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getOrientationMode() {
        return orientationMode;
    }

    public boolean isJavaScriptEnabled() {
        return javaScriptEnabled;
    }

    public boolean isDomStorageEnabled() {
        return domStorageEnabled;
    }

    public boolean isOverseasSite() {
        return overseasSite;
    }

    public Map<String, Object> getJavascriptInterfaces() {
        // Returns the builder's own map, not a copy, so changes made through it change the
        // builder.
        return javascriptInterfaces;
    }

    public ScrollChangeListener getScrollChangeListener() {
        return scrollChangeListener;
    }

    public FileChooserListener getFileChooserListener() {
        return fileChooserListener;
    }

    public UrlLoadingListener getUrlLoadingListener() {
        return urlLoadingListener;
    }

    public WebCallback getWebCallback() {
        return webCallback;
    }

    public InterceptListener getInterceptListener() {
        return interceptListener;
    }

    public X5FileChooserListener getX5FileChooserListener() {
        return x5FileChooserListener;
    }

    public X5UrlLoadingListener getX5UrlLoadingListener() {
        return x5UrlLoadingListener;
    }

    public X5WebCallback getX5WebCallback() {
        return x5WebCallback;
    }

    public X5InterceptListener getX5InterceptListener() {
        return x5InterceptListener;
    }
}
