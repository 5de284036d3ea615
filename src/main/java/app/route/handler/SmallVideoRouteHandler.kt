/*
 * Opens VideoDetailActivity for a smallvideos link. It first asks ActivityUtil to finish existing
 * instances of that activity, then starts a new one. Defaults fill in any missing values: mode 3,
 * first_target_type 0, first_target_id 0 and first_relate_id 0, with mCursor always "0". Any
 * exception in the block, such as a non-numeric mode, is printed and no screen starts. The caller
 * always receives null.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app70702.activity.Pai.VideoDetailActivity
import com.wangjing.utilslibrary.ActivityUtil
import router.UrlHandler

class SmallVideoRouteHandler : UrlHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url);
        try {
            // This finish request comes before the new intent is created, so the new screen opens
            // after the old one is asked to close.
            ActivityUtil.finishActivity(
                VideoDetailActivity::class.java
            )
            val intent = Intent(context, VideoDetailActivity::class.java)
            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                intent.putExtra("mode", uri.getQueryParameter("mode")?.toInt())
            } else {
                intent.putExtra("mode", 3)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                intent.putExtra(
                    "first_target_type",
                    uri.getQueryParameter("target_type")?.toInt()
                )
            } else {
                intent.putExtra("first_target_type", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                // first_target_id is put as a String extra when present but as the Int 0 when
                // absent.
                intent.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                intent.putExtra("first_target_id", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                intent.putExtra("first_relate_id", uri.getQueryParameter("relate_id")?.toInt())
            } else {
                intent.putExtra("first_relate_id", 0)
            }
            intent.putExtra("mCursor", "0")
            // scenario is copied unchecked and is null when absent.
            intent.putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            context.startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "smallvideos"
    }
}
