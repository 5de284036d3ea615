/*
 * Callback for the scroll positions of a web view's content.
 */
package webview;

/** Told of every scroll of a web view's content (new and old left/top, in pixels). */
public interface ScrollChangeListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
