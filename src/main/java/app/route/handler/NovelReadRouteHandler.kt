/*
 * Returns an intent for NovelReadRecordActivity, ignoring the link and bundle, for the caller to
 * start.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.pangolin.NovelReadRecordActivity
import router.UrlHandler

class NovelReadRouteHandler : UrlHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelReadRecordActivity::class.java)
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "read_novels"
    }
}
