package app.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app70702.activity.DatingHomeActivity
import router.UrlHandler

class DatingHomeUrlHandler : UrlHandler() {
    /**
     * 决定是否要处理该URL
     *
     * @param context 上下文
     * @param host    URL的Host
     * @return Host是否为meetprofile
     */
    override fun canHandle(context: Context, host: String): Boolean {
        return "meetprofile" == host
    }

    /**
     * 构造跳转Intent
     *
     * @param context 调取该方法的上下文
     * @param url     URL
     * @param bundle  调用方传进来的额外参数
     * @return 跳转到用户主页的Intent
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val uid = uri.getQueryParameter("uid")
        val intent = Intent(context, DatingHomeActivity::class.java)
        // A missing uid becomes the text "null" because of the string concatenation.
        intent.putExtra("user_id", "" + uid)
        return intent
    }
}
