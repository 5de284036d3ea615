/*
 * Accepts only the host user and builds the intent without checks: the uid query value goes into
 * the "uid" extra as a string, and a link without uid still gives the intent, with that extra
 * null.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.activity.My.PersonHomeActivity
import router.UrlHandler

/** The person page link (`user/?uid=`, as util.IntentUtils.addScheme makes it): the page of user uid. */
class UserHomeHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "user"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, PersonHomeActivity::class.java).putExtra("uid", Uri.parse(url).getQueryParameter("uid"))
    }
}
