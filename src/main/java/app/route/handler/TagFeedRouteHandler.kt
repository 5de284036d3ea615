package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.activity.TagDetailActivity
import router.UrlHandler

class TagFeedRouteHandler : UrlHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        val intent = Intent(context, TagDetailActivity::class.java)
        // Prefixing "0" keeps the value non-null; a missing tag_id becomes "0null", and "5"
        // becomes "05".
        intent.putExtra("tag_id", "0" + uri.getQueryParameter("tag_id"))
        // The same prefix rule applies: a missing type becomes "0null".
        intent.putExtra("type", "0" + uri.getQueryParameter("type"))
        context.startActivity(intent)
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "tagFeed"
    }
}
