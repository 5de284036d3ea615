/*
 * Turns the "meetradar" host into a plain intent for DatingRadarActivity, with no login check and
 * without reading the URL's query or the extras.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.DatingRadarActivity
import router.UrlHandler

class MeetRadarHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meetradar"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        return Intent(context, DatingRadarActivity::class.java)
    }
}
