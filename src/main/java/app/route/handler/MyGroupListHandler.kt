/*
 * Handles the "chatgrouplist" host by starting either the login flow or MyGroupActivity itself; it
 * returns null in both cases, so the router launches nothing more.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.Chat.MyGroupActivity
import com.pelmevex.app70702.util.ActivityNavigator
import user.UserManager
import router.UrlHandler

class MyGroupListHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "chatgrouplist"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.startLoginActivity(context)
        } else {
            context.startActivity(Intent(context, MyGroupActivity::class.java))
        }
        return null
    }
}
