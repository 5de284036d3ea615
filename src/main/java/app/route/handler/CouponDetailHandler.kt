/*
 * Opens CouponDesActivity for the coupondetail host and passes the user_coupon_id query parameter
 * as an Int extra named coupon_id.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.activity.coupon.CouponDesActivity
import java.io.Serializable
import router.UrlHandler

class CouponDetailHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val couponId: String? = uri.getQueryParameter("user_coupon_id")
        val intent = Intent(context, CouponDesActivity::class.java)
        // An absent parameter leaves the extra null. A value that is not a decimal integer makes
        // parseInt throw NumberFormatException before anything starts. For example,
        // user_coupon_id=17 becomes Int 17.
        val cId: Int? = if (couponId != null) Integer.parseInt(couponId) else null
        // The cast selects the Serializable overload of putExtra, so a null Int can still be
        // stored.
        intent.putExtra("coupon_id", cId as Serializable?)
        context.startActivity(intent)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "coupondetail" == host
    }
}
