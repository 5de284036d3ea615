/*
 * X5 hook for a page's file input, given the callback that must receive the chosen URIs.
 */
package x5client;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

/** A page's file input of the X5 WebView; true when the listener will answer the callback. */
public interface X5FileChooserListener {
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
