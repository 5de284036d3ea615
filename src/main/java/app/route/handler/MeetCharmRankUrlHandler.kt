/*
 * Routes the meetcharmrank host to the charm ranking list for the signed-in user, passing that
 * user's own uid as a string. Signed-out users are sent to the login screen instead, and the
 * router receives null.
 */
package app.route.handler

import user.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.DatingCharmListActivity
import com.pelmevex.app70702.util.ActivityNavigator
import router.UrlHandler

class MeetCharmRankUrlHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "meetcharmrank" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            val intent = Intent(context, DatingCharmListActivity::class.java)
            intent.putExtra("uid", UserManager.getInstance().getUid().toString())
            return intent
        } else {
            ActivityNavigator.startLoginActivity(context)
            return null
        }
    }
}
