/*
 * Handles the "videoDetail" host by passing the URL's videoId parameter, which may be null, to the
 * detail activity's own navigation helper, then returns null.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.fragment.video.PayContentVideoDetailActivity
import router.UrlHandler

class PayVideoDetailHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "videoDetail"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        PayContentVideoDetailActivity.naveToActivity(context, Uri.parse(url).getQueryParameter("videoId"))
        return null
    }
}
