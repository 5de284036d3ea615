/*
 * Handles the "newgroup" host by asking the server whether a group can be created while a progress
 * dialog shows. The handler returns null at once; the callback starts NewGroupActivity only when
 * the response has data, passing its limit, max and now values, and closes the dialog when the
 * call ends.
 */
package app.route.handler

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.ApiClient
import com.pelmevex.app70702.activity.Chat.NewGroupActivity
import com.pelmevex.app70702.entity.chat.GroupCanCreateEntity
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app70702.base.retrofit.QfCallback
import retrofit2.Call
import com.pelmevex.app70702.apiservice.ChatService
import storage.KeyValueStore
import util.DialogFactory
import router.UrlHandler

class NewGroupHandler : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "newgroup"
    }

    override fun createIntent(context: Context, url: String, extra: Bundle?): Intent? {
        // The request runs asynchronously, so whether creation is allowed is not known here.
        checkGroupCreatable(context)
        return null
    }

    fun checkGroupCreatable(mContext: Context) {
        val dialog = DialogFactory.createProgressDialog(mContext)!!
        dialog.setMessage("正在加载中")
        // Shown before the call is enqueued so it covers the whole request; the callback holds it
        // in order to dismiss it.
        dialog.show()
        val call = ApiClient.getInstance().create(ChatService::class.java)
        call.groupCanCreate().enqueue(NewGroupCallback(mContext, dialog))
    }

    class NewGroupCallback(private val context: Context, private val dialog: ProgressDialog) :
            QfCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?>() {
        override fun onOtherRet(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?, ret: Int) {

        }

        override fun onSuc(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?) {
            try {
                // A response without data starts nothing; only the dialog closes.
                if (response?.getData() != null) {
                    // Clears the stored temporary group avatar before the creation screen opens.
                    KeyValueStore.getInstance().putString("tempGroupAvatar", "")
                    val intent = Intent(context, NewGroupActivity::class.java)
                    intent.putExtra("limit", response.getData()!!.getLimit())
                    intent.putExtra("max", response.getData()!!.getMax())
                    intent.putExtra("now", response.getData()!!.getNow())
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * onFail below also dismisses the dialog if it is still showing.
         */
        override fun onAfter() {
            dialog.dismiss()
        }

        override fun onFail(call: Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?>?, t: Throwable?, errCode: Int) {
            if (null != dialog && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
