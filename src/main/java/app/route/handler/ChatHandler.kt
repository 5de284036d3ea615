/*
 * Handles the "chat" host: a logged-in user gets the chat router's intent for the unchanged URL
 * and extras, while anyone else is sent to login and gets null.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import chatrouter.ChatRouter
import com.pelmevex.app70702.util.ActivityNavigator
import user.UserManager
import router.UrlHandler

class ChatHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "chat"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        return if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.startLoginActivity(context)
            null
        } else {
            ChatRouter.instance.createIntent(context, url, extra)
        }
    }
}
