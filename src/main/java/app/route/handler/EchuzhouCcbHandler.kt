/*
 * Only the host echuzhou_ccb is accepted. A signed-in user gets the Ccb service set up with
 * MyApplication.mContext, cast to Application, and opened for their user id. Anyone else is sent
 * to the login page, and the link is not kept for after sign-in.
 */
package app.route.handler

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ccb.CcbHelper
import com.pelmevex.app70702.MyApplication
import com.pelmevex.app70702.util.ActivityNavigator
import router.UrlHandler
import user.UserManager

class EchuzhouCcbHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            // The service is initialised with the application context before each open, then given
            // the current user id.
            CcbHelper.getService().init(MyApplication.mContext as Application)
            CcbHelper.getService().open(context, UserManager.getInstance().getUserId())
        } else {
            // Uses startLogin, which takes no context, unlike the goToLogin calls in other
            // handlers.
            ActivityNavigator.openLoginPage()
        }
        // Both branches act here and give the caller no intent.
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "echuzhou_ccb"
    }
}
