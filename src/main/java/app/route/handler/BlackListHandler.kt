/*
 * Handles the "blackList" host by starting BlackListActivity itself and returning null, so the
 * router has no intent left to launch.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.My.BlackListActivity
import router.UrlHandler

class BlackListHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "blackList"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        context.startActivity(Intent(context, BlackListActivity::class.java))
        return null
    }
}
