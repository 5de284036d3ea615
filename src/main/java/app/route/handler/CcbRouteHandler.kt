/*
 * Handles the "ccb_route" host by reading an integer type from the URL and passing it to
 * CcbRouteUtil with the main tab activity if one is found; it returns null in every case.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app70702.MainTabActivity
import com.pelmevex.app70702.util.CcbRouteUtil
import com.wangjing.utilslibrary.ActivityUtil
import router.UrlHandler

class CcbRouteHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "ccb_route"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // A missing or non-numeric type makes parseInt throw, and type falls back to 1.
        var type = try {
            val string = uri.getQueryParameter("type")
            Integer.parseInt(string ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
        val activity = ActivityUtil.findActivity(MainTabActivity::class.java)
        if (activity != null) {
            CcbRouteUtil.openCcbRoute(activity, type)
        } else {
            // Without a MainTabActivity there is nothing to open the route from, so only a short
            // toast is shown.
            Toast.makeText(ActivityUtil.getContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT).show()
        }
        return null
    }
}
