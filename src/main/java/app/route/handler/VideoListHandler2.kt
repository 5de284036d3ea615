/*
 * Delegates the videoList host to PayVideoListActivity.naveToActivity with the given context and
 * returns null, so the router starts nothing itself; the url and bundle are ignored.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.PayVideoListActivity
import router.UrlHandler

class VideoListHandler2 : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "videoList"
    }
}
