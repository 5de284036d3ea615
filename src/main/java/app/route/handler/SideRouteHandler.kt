/*
 * Turns a side link into the intent from ActivityNavigator.createPaiDetailIntent, passing sid,
 * reply_id, scenario, pagettitle and toComment from the query. Absent parameters are passed as
 * null. The resulting intent, which may be null, is returned to the caller.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.util.ActivityNavigator
import com.wangjing.utilslibrary.Logger
import router.UrlHandler

class SideRouteHandler : UrlHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        Logger.e("UtilsUtils", "执行了thread")
        val sid: String? = uri.getQueryParameter("sid")
        val replyId = uri.getQueryParameter("reply_id")
        val paramsName = uri.getQueryParameterNames()
        // hasScenario is true whenever the scenario key appears, even as "scenario=", whereas the
        // scenario value itself is null only when the key is absent.
        var hasScenario = false
        if (paramsName.size > 0 && paramsName.contains("scenario")) {
            hasScenario = true
        }
        val i: Intent? = ActivityNavigator.createPaiDetailIntent(
            sid,
            replyId,
            uri.getQueryParameter("scenario"),
            hasScenario,
            uri.getQueryParameter("pagettitle"),
            uri.getQueryParameter("toComment")
        )
        return i
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "side"
    }
}
