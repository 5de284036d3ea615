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
        // Falling back to "0" keeps the value non-null; a missing tag_id becomes "0", and "5"
        // stays "5".
        intent.putExtra("tag_id", uri.getQueryParameter("tag_id") ?: "0")
        // The same fallback rule applies: a missing type becomes "0".
        intent.putExtra("type", uri.getQueryParameter("type") ?: "0")
        context.startActivity(intent)
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "tagFeed"
    }
}
