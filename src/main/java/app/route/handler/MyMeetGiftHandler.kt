/*
 * Handles the "mymeetgift" host: logged-out users go to login, and logged-in users get
 * DatingGiftActivity started directly; the method returns null either way.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.DatingGiftActivity
import com.pelmevex.app70702.util.ActivityNavigator
import user.UserManager
import router.UrlHandler

class MyMeetGiftHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "mymeetgift"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.startLoginActivity(context)
            return null
        }
        // Started from the given context instead of returned, so the router has nothing to launch.
        context.startActivity(Intent(context, DatingGiftActivity::class.java))
        return null
    }
}
