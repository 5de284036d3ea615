/*
 * Routes the user_face_authentication host without returning an intent. Signed-out users are sent
 * to login. For signed-in users, faceResult(0) is enqueued, and FaceAuthCallback later performs
 * the navigation asynchronously. The router therefore always gets null and starts nothing itself.
 */
package app.route.handler

import user.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.apiservice.UserService
import com.pelmevex.app70702.util.ActivityNavigator
import api.ApiClient
import router.UrlHandler

class FaceAuthUrlHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "user_face_authentication" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.startLoginActivity(context)
            return null
        }
        ApiClient.getInstance().create(UserService::class.java).faceResult(0)
            .enqueue(FaceAuthCallback(context))
        return null
    }
}
