/*
 * Opens PersonArticleActivity for the user named by the uid query parameter of a contentWorks
 * link.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app70702.activity.My.PersonArticleActivity
import router.UrlHandler

class ContentWorksHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // With no uid, or an empty one, nothing opens. Either way null is returned, because the
        // activity is started here rather than by the caller; for example, uid=42 passes "42" as
        // the uid extra.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PersonArticleActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "contentWorks"
    }
}
