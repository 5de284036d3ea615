/*
 * For the "paimytopic" host, starts PaiMyTopicActivity with the uid from the URL and returns null,
 * so the router launches nothing.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app70702.activity.Pai.PaiMyTopicActivity
import router.UrlHandler

class PaiMyTopicHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paimytopic"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // An empty or missing uid starts nothing.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PaiMyTopicActivity::class.java)
            // Converted to Int, so uid=15 is stored as the number 15.
            intent.putExtra("uid", uri.getQueryParameter("uid")?.toInt())
            context.startActivity(intent)
        }
        return null
    }
}
