/*
 * Routes the live host to the live-viewing screen, passing the id query parameter as roomId and
 * live_id as liveId. While the floating-window player is playing, it shows a toast and returns
 * null, so no second player is opened.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app70702.activity.live.LookLiveActivity
import com.pelmevex.app70702.service.FloatViewService
import com.pelmevex.app70702.webviewlibrary.SystemWebviewActivity
import router.UrlHandler

class LiveUrlHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "live" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val liveId = uri.getQueryParameter("live_id")
        val roomId = uri.getQueryParameter("id")
        return if (!FloatViewService.isPlaying) {
            val intent = Intent(context, LookLiveActivity::class.java)
            intent.putExtra("roomId", roomId)
            // A URL without live_id sends "-1", while a missing id is passed on as a null roomId.
            intent.putExtra("liveId", liveId ?: "-1")
            val anyActivity = com.wangjing.utilslibrary.ActivityUtil.getCurrentActivity()
            // 从直播列表页进入时标记来源
            if (anyActivity is SystemWebviewActivity) {
                val webViewActivity = anyActivity as SystemWebviewActivity
                // The flag is set only when the current activity is that web view and its URL ends
                // with this path; in every other case the extra is simply absent.
                if (webViewActivity.getUrl().endsWith("store-view/live/list")) {
                    intent.putExtra("isFromLiveList", true);
                }
            }
            intent
        } else {
            Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show()
            null
        }
    }
}
