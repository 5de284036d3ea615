/*
 * Returns an intent for ArticleActivity with type set to TabType.MULTI_TAB, for the caller to
 * start.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.pangolin.ArticleActivity
import router.UrlHandler

class TabsYunInfoRouteHandler : UrlHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java);
        intent.putExtra("type", ArticleActivity.TabType.MULTI_TAB);
        return intent;
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "tabs_yun_info"
    }
}
