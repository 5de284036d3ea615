/*
 * Builds an intent for CloudGameActivity with history 0 and a show_type taken from the link's type
 * parameter. The intent is returned for the caller to start.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app70702.activity.pangolin.CloudGameActivity
import router.UrlHandler

class HotGamesRouteHandler : UrlHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 0)
        val uri: Uri = Uri.parse(url)
        var type = "0"
        try {
            type = uri.getQueryParameter("type") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing or empty type gives 1, so show_type is 1 without a type and 2 for type=2.
        val showType: Int = if (!TextUtils.isEmpty(type)) type.toInt() else 1
        intent.putExtra("show_type", showType)
        return intent
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "hot_games";
    }
}
