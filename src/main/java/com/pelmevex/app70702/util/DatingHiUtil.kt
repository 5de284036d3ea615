/*
 * Helpers for the meet "hi" flows: loading the hi list, sending a hi, and prompting the user to
 * change their meet nickname. Each method starts an asynchronous Retrofit call through ApiClient
 * and acts in the callback. The dialogs, intents and toasts use the activity that was on top when
 * the call began. loadHiList passes its outcome to the caller's lambda through HiResultCallback,
 * using a numeric type code.
 */
package com.pelmevex.app70702.util

import android.content.Intent
import android.widget.Toast
import api.MeetRequest
import com.pelmevex.app70702.apiservice.MeetService
import im.ImMessageHelper
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.My.EditDatingNameActivity
import com.pelmevex.app70702.activity.My.PayMakeFriendsActivity
import com.pelmevex.app70702.entity.home.NameInfoEntity
import com.pelmevex.app70702.entity.pai.PaiHiEntity
import com.pelmevex.app70702.wedgit.dialog.PayTipDialog
import com.qianfan.qfim.core.MessageSender
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app70702.entity.pai.PaiChatEntity
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.utilslibrary.ActivityUtil
import com.wangjing.utilslibrary.StringUtils
import com.cyrofen.skinlibrary.ConfigProvider
import api.ApiClient
import com.pelmevex.app70702.base.retrofit.QfCallback
import prefs.PreferenceUtils
import retrofit2.Call

object DatingHiUtil {
    /**
     * The lambda receives type 0 with the response on success, 1 with the response for other
     * server return codes, and 2 with null on failure.
     */
    fun loadHiList(mUid: Int, successResult: (baseEntity: BaseEntity<List<PaiHiEntity.PaiHiData>>?, type: Int) -> Unit) {
        val call = ApiClient.getInstance().create(MeetService::class.java).getPaiHiList(mUid)
        call.enqueue(HiResultCallback(successResult))
    }

    /**
     * Does nothing unless meet mode is 1 and the "needChangeMeetName" preference is still true.
     * Either dialog button stores false there, so the prompt appears at most until the user first
     * answers it.
     */
    fun checkMeetNameChange() {
        if (ConfigProvider.getInstance().getMeetMode() != 1) {
            return
        }
        // 判断是否自己主动进行了过关闭，如果主动进行了关闭，则后续不再弹窗提示，
        if (PreferenceUtils.getInstance().getBoolean("needChangeMeetName", true).not()) {
            return
        }
        // The activity is captured before the request, so the dialog and intent use it even if
        // another activity is on top when the reply arrives.
        val activity = ActivityUtil.getTopActivity()
        val call = ApiClient.getInstance().create(MeetRequest::class.java).getNameInfo()
        call?.enqueue(object : QfCallback<BaseEntity<NameInfoEntity>>() {
            override fun onAfter() {
            }

            override fun onFail(call: Call<BaseEntity<NameInfoEntity>>?, t: Throwable?, httpCode: Int) {
            }

            override fun onOtherRet(response: BaseEntity<NameInfoEntity>?, ret: Int) {
            }

            override fun onSuc(response: BaseEntity<NameInfoEntity>?) {
                // A null response or null data counts as "no change needed", and the dialog is not
                // shown.
                if (response?.data?.need_change == 1) {
                    val customerDialog = Custom2btnDialog(activity)
                    customerDialog.showInfo(
                        activity.getString(R.string.attention),
                        activity.getString(R.string.change_desc),
                        activity.getString(R.string.go_change),
                        activity.getString(R.string.countinue_use)
                    )
                    customerDialog.getConfirmButton().setOnClickListener {
                        PreferenceUtils.getInstance().putBoolean("needChangeMeetName", false)
                        customerDialog.dismiss()
                        // 跳转到修改界面
                        val intent = Intent(activity, EditDatingNameActivity::class.java)
                        // The edit screen receives the current nickname under "name" and the name
                        // list under "list".
                        intent.putExtra("name", response.data?.nickname)
                        intent.putStringArrayListExtra("list", response.data?.list as ArrayList<String>?)
                        activity.startActivity(intent)
                    }
                    customerDialog.getCancelButton().setOnClickListener {
                        PreferenceUtils.getInstance().putBoolean("needChangeMeetName", false)
                        customerDialog.dismiss()
                    }
                }
            }
        })
    }

    /**
     * Maps the three QfCallback outcomes to the type codes described on loadHiList; onAfter does
     * nothing.
     */
    class HiResultCallback(private val successResult: (baseEntity: BaseEntity<List<PaiHiEntity.PaiHiData>>?, type: Int) -> Unit) : QfCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
        override fun onAfter() {
        }

        override fun onFail(call: Call<BaseEntity<List<PaiHiEntity.PaiHiData>>>?, t: Throwable?, httpCode: Int) {
            successResult.invoke(null, 2)
        }

        override fun onOtherRet(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?, ret: Int) {
            successResult.invoke(response, 1)
        }

        override fun onSuc(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?) {
            successResult.invoke(response, 0)
        }
    }

    /**
     * Sends a hi to uid with the chosen notifytext_id. Failures and other return codes are ignored
     * without feedback.
     */
    fun sayHi(uid: Int, notifytext_id: Int) {
        val activity = ActivityUtil.getTopActivity()
        val call = ApiClient.getInstance().create(MeetService::class.java).requestPaiHi(uid, notifytext_id)
        call.enqueue(object : QfCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            override fun onAfter() {
            }

            override fun onFail(call: Call<BaseEntity<PaiChatEntity.PaiChatData>>?, t: Throwable?, httpCode: Int) {
            }

            override fun onOtherRet(response: BaseEntity<PaiChatEntity.PaiChatData>?, ret: Int) {
            }

            override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>?) {
                // A non-empty say_hi_alert shows a type 3 PayTipDialog whose action opens
                // PayMakeFriendsActivity; the steps below still run.
                val say_hi_alert = response?.data?.say_hi_alert ?: ""
                if (!StringUtils.isEmpty(say_hi_alert)) {
                    PayTipDialog(activity, 3, say_hi_alert) {
                        val intent = Intent(activity, PayMakeFriendsActivity::class.java)
                        activity.startActivity(intent)
                    }.show()
                }
                // In every meet mode other than 1, returned chat data with a non-empty message is
                // also sent as an IM chat message. The send result is ignored.
                if (ConfigProvider.getInstance().getMeetMode() != 1) {
                    val data = response?.data
                    if (data != null && data.message != null && data.message.length > 0) {
                        ImMessageHelper.INSTANCE.sendChatMessage(data, object : MessageSender.SendCallback {
                            override fun onFailure(message: QfMessage, code: Int, reason: String) {
                            }

                            override fun onSuccess(message: QfMessage) {
                            }

                        })
                    }
                }
                // The success toast shows on every onSuc, including when the pay alert was shown
                // above.
                Toast.makeText(activity, activity.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
