/*
 * For the "myencounter" host, sends logged-out users to login with a null result; otherwise
 * returns an intent for MyMeetActivity carrying the URL's type parameter.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.activity.My.MyMeetActivity
import com.pelmevex.app70702.util.ActivityNavigator
import user.UserManager
import router.UrlHandler

class MyEncounterHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "myencounter"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.startLoginActivity(context)
            return null
        }
        val dataUri = Uri.parse(url)
        // Passed on as the raw string, or null when the URL has no type parameter.
        val to = dataUri.getQueryParameter("type")
        val intent = Intent(context, MyMeetActivity::class.java)
        intent.putExtra("type", to)
        return intent
    }
}
