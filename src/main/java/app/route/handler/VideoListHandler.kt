/*
 * Maps the "video_list" host to a plain intent for PangolinGridVideoActivity and reads no URL
 * parameters or extras.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.activity.pangolin.PangolinGridVideoActivity
import router.UrlHandler

class VideoListHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "video_list"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        return Intent(context, PangolinGridVideoActivity::class.java)
    }
}
