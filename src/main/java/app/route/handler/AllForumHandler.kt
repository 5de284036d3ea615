/*
 * Routes URLs with host "allforum" to the forum screen, passing the title from the pagettitle
 * query parameter to the navigator's intent builder.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.util.ActivityNavigator
import com.wangjing.utilslibrary.Logger
import router.UrlHandler

class AllForumHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "allforum"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        Logger.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ")
        // Null when the URL has no pagettitle parameter; the value goes to the navigator as it is.
        val pageTitle = Uri.parse(url).getQueryParameter("pagettitle")
        return ActivityNavigator.createForumIntent(pageTitle)
    }
}
