/*
 * Chooses the search screen for the powerfulsearch host from the configured search type.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.Forum.ForumSearchActivity
import com.pelmevex.app70702.util.LinkOpener
import config.AppConfig
import fallback.DefaultUrlHandler as FallbackHandler
import router.UrlHandler

class PowerfulSearchHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        // Type 1 opens ForumSearchActivity and type 3 opens the configured search URL through
        // LinkOpener; both return null. Every other value, for example 2, is left to the fallback
        // handler, and its result is returned.
        return if (AppConfig.getInstance().getSearchType() == 1) {
            context.startActivity(Intent(context, ForumSearchActivity::class.java))
            null
        } else if (AppConfig.getInstance().getSearchType() == 3) {
            LinkOpener.open(context, AppConfig.getInstance().getSearchUrl(), false)
            null
        } else {
            return FallbackHandler.handle(context, url, bundle)
        }
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "powerfulsearch"
    }
}
