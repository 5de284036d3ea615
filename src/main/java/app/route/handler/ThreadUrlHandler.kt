/*
 * Routes the thread host to a post screen chosen by AppConfig.useBaseFunction. When the flag is
 * set, only tid is passed to BaseFunctionPostActivity. Otherwise ActivityNavigator builds the
 * intent from tid, replyid and toComment.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.activity.basefunction.BaseFunctionPostActivity
import com.pelmevex.app70702.util.ActivityNavigator
import com.wangjing.utilslibrary.Logger
import config.AppConfig
import router.UrlHandler

class ThreadUrlHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "thread" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        var intent: Intent?
        if (AppConfig.useBaseFunction) {
            intent = Intent(
                context,
                BaseFunctionPostActivity::class.java
            )
            // Concatenation means a URL without tid sends the text "null" instead of a null extra.
            intent.putExtra(
                "tid",
                "" + uri.getQueryParameter("tid")
            )
        } else {
            Logger.e("UtilsUtils", "执行了thread")
            // Any of the three query parameters missing from the URL reaches
            // createSystemPostIntent as null.
            intent = ActivityNavigator.createSystemPostIntent(
                uri.getQueryParameter("tid"), uri.getQueryParameter("replyid"),
                uri.getQueryParameter("toComment")
            )
        }
        return intent
    }
}
