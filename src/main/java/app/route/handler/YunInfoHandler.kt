/*
 * Maps the "yun_info" host to an intent for ArticleActivity with the "type" extra set to
 * ArticleActivity.TabType.SINGLE_TAB, ignoring the URL and extras.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.pangolin.ArticleActivity
import router.UrlHandler

class YunInfoHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "yun_info"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.SINGLE_TAB)
        return intent
    }
}
