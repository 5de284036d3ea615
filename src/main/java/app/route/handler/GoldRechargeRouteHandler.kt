/*
 * Opens the wallet purchase screen for a logged-in user and the login screen otherwise. Both
 * screens are started here, so the caller always receives null and has nothing to launch.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.My.wallet.MyWalletPurchaseActivity
import com.pelmevex.app70702.util.ActivityNavigator
import router.UrlHandler
import user.UserManager

class GoldRechargeRouteHandler : UrlHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            val purchaseIntent = Intent(context, MyWalletPurchaseActivity::class.java);
            context.startActivity(purchaseIntent);
        } else {
            ActivityNavigator.startLoginActivity(context);
        }
        return null;
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "gold_recharge"
    }
}
