/*
 * Returns a plain intent for NovelActivity when the host is "novel"; the URL's query and the
 * extras are not used.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.pangolin.NovelActivity
import router.UrlHandler

class NovelHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "novel"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        return Intent(context, NovelActivity::class.java)
    }
}
