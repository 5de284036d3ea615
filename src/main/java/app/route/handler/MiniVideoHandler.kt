/*
 * Maps the "mini_video" host to a plain intent for PangolinFullVideoActivity; the URL's parameters
 * and the extras are not read.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.pangolin.PangolinFullVideoActivity
import router.UrlHandler

class MiniVideoHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "mini_video"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        return Intent(context, PangolinFullVideoActivity::class.java)
    }
}
