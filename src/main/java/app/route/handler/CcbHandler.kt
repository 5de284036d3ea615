/*
 * For the "ccb" host, hands the URL with the current user's uid appended to the chat router; a
 * logged-out user is sent to login and gets null.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import chatrouter.ChatRouter
import com.pelmevex.app70702.util.ActivityNavigator
import user.UserManager
import router.UrlHandler

class CcbHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "ccb"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        return if (UserManager.getInstance().isLogin()) {
            // The uid is added as a new query string, e.g. uid 42 turns url into url + "?uid=42".
            ChatRouter.instance.createIntent(context, "$url?uid=" + UserManager.getInstance().getUid(), extra)
        } else {
            ActivityNavigator.startLoginActivity(context)
            null
        }
    }
}
