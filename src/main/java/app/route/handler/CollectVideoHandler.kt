/*
 * Maps the collect_video host to an Intent for UserCollectVideoActivity. Unlike handlers that
 * start activities themselves, it returns the Intent and leaves the launch to the caller of
 * handle.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.pangolin.UserCollectVideoActivity
import router.UrlHandler

class CollectVideoHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, UserCollectVideoActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "collect_video"
    }
}
