/*
 * Opens registration through ActivityNavigator and returns null, so the caller has nothing to
 * launch.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.util.ActivityNavigator
import router.UrlHandler

class RegisterRouteHandler : UrlHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        ActivityNavigator.openRegistration(context)
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "register"
    }
}
