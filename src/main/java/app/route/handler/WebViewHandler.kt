/*
 * Accepts the host "webview" with or without a trailing slash and returns the web view intent that
 * the navigator builds from the parsed URL.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.util.ActivityNavigator
import router.UrlHandler

class WebViewHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "webview" || host == "webview/"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        return ActivityNavigator.createWebviewIntentFromUri(Uri.parse(url))
    }
}
