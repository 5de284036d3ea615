/*
 * Opens the coupon list for the mycoupon host when a user is signed in, and sends the user to
 * login otherwise.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.coupon.CouponActivity
import com.pelmevex.app70702.util.ActivityNavigator
import router.UrlHandler
import user.UserManager

class MyCouponHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        // An activity is started here in both branches, so handle always returns null and the
        // router launches nothing itself.
        if (UserManager.getInstance().isLogin()) {
            context.startActivity(Intent(context, CouponActivity::class.java))
        } else {
            ActivityNavigator.startLoginActivity(context)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "mycoupon" == host
    }
}
