/*
 * For the "meet_visitor" host, sends logged-out users to login and returns null; otherwise returns
 * an intent for DatingFootprintActivity carrying the URL's type parameter.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.activity.My.DatingFootprintActivity
import com.pelmevex.app70702.util.ActivityNavigator
import user.UserManager
import router.UrlHandler

class MeetVisitorHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meet_visitor"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.startLoginActivity(context)
            return null
        }
        val dataUri = Uri.parse(url)
        // Kept as a string, or null when absent; it is put under the "type" extra without
        // conversion.
        val to = dataUri.getQueryParameter("type")
        val intent = Intent(context, DatingFootprintActivity::class.java)
        intent.putExtra("type", to)
        return intent
    }
}
