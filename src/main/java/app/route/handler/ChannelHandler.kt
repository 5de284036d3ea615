/*
 * Maps the forum, localhome and usercenter hosts to a channel id and reopens the app's own channel
 * URL with it, returning null.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.R
import com.pelmevex.app70702.util.LinkOpener
import router.UrlHandler

class ChannelHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "forum" == host || "localhome" == host || "usercenter" == host
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        val host = Uri.parse(url).host
        // localhome gives 1, usercenter 4 and forum 5; any other host leaves 0.
        var cid = 0
        when (host) {
            "localhome" -> cid = 1
            "usercenter" -> cid = 4
            "forum" -> cid = 5
        }
        // The scheme comes from the app_name_pinyin string resource, e.g. forum builds
        // "<scheme>://channel?cid=5".
        val channelUrl = context.getString(R.string.app_name_pinyin) + "://channel?cid=$cid"
        LinkOpener.openUrl(context, channelUrl, false)
        return null
    }
}
