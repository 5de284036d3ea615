/*
 * Starts JoinBoardActivity with the link's uid when that parameter is non-empty. Without a uid
 * nothing happens, and the caller always receives null.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app70702.activity.My.JoinBoardActivity
import router.UrlHandler

class JoinForumRouteHandler : UrlHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, JoinBoardActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "joinForum"
    }
}
