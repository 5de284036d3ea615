/*
 * Routes the clearallrecords host to a confirmation dialog that wipes locally held chat data, or
 * to login when no user is signed in. handle shows the dialog itself and always returns null, so
 * the router gets no Intent to start.
 */
package app.route.handler

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.MyApplication
import com.pelmevex.app70702.util.ActivityNavigator
import com.qianfan.qfim.core.ImDataManager
import com.pelmevex.app70702.event.chat.RefreshChatEvent
import brivivex.MessageCacheManager
import router.UrlHandler
import user.UserManager

class ClearChatRecordsHandler : UrlHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("将清空所有聊天记录")
            builder.setPositiveButton("清空",
                DialogInterface.OnClickListener { dialog, which ->
                    MessageCacheManager.clearMessages()
                    MessageCacheManager.clearConversations()
                    ImDataManager.clearAll()
                    MyApplication.getBus().post(RefreshChatEvent())
                    dialog.dismiss()
                })
            builder.setNegativeButton("取消", null)
            // Back presses and outside taps do not close the dialog; only the two buttons do.
            builder.setCancelable(false)
            val dialog: Dialog = builder.create()
            dialog.show()
        } else {
            ActivityNavigator.startLoginActivity(context)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "clearallrecords"
    }
}
