/*
 * Picks the search screen from the app's configured search type. Type 2 starts
 * PowerfulSearchActivity directly with the link's keyword. Type 3 opens the configured search URL
 * through LinkOpener and ignores the link's query. Any other type returns whatever intent
 * DefaultUrlHandler builds for the same link, or null.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app70702.util.LinkOpener
import config.AppConfig
import fallback.DefaultUrlHandler
import router.UrlHandler

class ForumSearchRouteHandler : UrlHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (AppConfig.getInstance().getSearchType() == 2) {
            val intent = Intent(context, PowerfulSearchActivity::class.java)
            intent.putExtra("keyword", uri.getQueryParameter("keyword"))
            context.startActivity(intent)
        } else if (AppConfig.getInstance().getSearchType() == 3) {
            LinkOpener.openUrl(context, AppConfig.getInstance().getSearchUrl(), false)
        } else {
            DefaultUrlHandler.INSTANCE.buildIntent(context, url, bundle)?.run {
                return this;
            }
        }
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "forumsearch"
    }
}
