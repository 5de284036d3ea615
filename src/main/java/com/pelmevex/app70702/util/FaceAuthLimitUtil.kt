/*
 * Decides whether a publishing action should be blocked for a user who has not passed real-name
 * verification, and shows a prompt when it is. showFaceAuthDialog picks one switch from
 * BaseSettingUtils' face_auth_limit by action type. When that switch is 1, it blocks on
 * queryAuthResult, which fetches the verification status, sets the shared showResult flag and
 * passes the prompt text to showDialog. showDialog runs later on the main thread and builds the
 * dialog only if showResult is true, so the one flag both answers the caller and gates the dialog.
 */
package com.pelmevex.app70702.util

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import com.alibaba.fastjson.JSON
import com.pelmevex.app70702.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app70702.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app70702.apiservice.UserService
import com.pelmevex.app70702.base.retrofit.NetErrorHandler
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.cyrofen.base.entity.BaseEntity
import com.wangjing.retrofitutils.RetrofitUtils
import com.wangjing.utilslibrary.ApplicationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object FaceAuthLimitUtil {

    /**
     * Shared by the query and the dialog. It starts true and is reassigned only on a successful
     * response, so after a failed request the previous answer is returned again.
     */
    private var showResult = true

    /** What the callers that say FaceAuthLimitUtil.Companion reach: this object. */
    @JvmField
    val Companion: FaceAuthLimitUtil = this

    /** Other names callers use for showFaceAuthDialog: true when the user is limited (the dialog says why). */
    fun isLimited(type: Int): Boolean = showFaceAuthDialog(type)

    fun needFaceAuth(type: Int): Boolean = showFaceAuthDialog(type)

    /**
     * Returns false without any network call when face_auth_limit is null or the chosen switch is
     * not 1. Example: type 2 with post_side 1 and a server status of 0 returns true and shows a
     * dialog, while a status of 1 returns false and shows none.
     */
    fun showFaceAuthDialog(type: Int): Boolean {
        if (BaseSettingUtils.getInstance().face_auth_limit != null) {
            // Type 1 reads comment and 2 reads post_side; every other value, including 0 or
            // negatives, falls to post.
            val switch = when (type) {
                1 -> {
                    BaseSettingUtils.getInstance().face_auth_limit.comment
                }
                2 -> {
                    BaseSettingUtils.getInstance().face_auth_limit.post_side
                }
                else -> {
                    BaseSettingUtils.getInstance().face_auth_limit.post
                }
            }
            if (switch == 1) {
                // runBlocking holds the calling thread until the IO request finishes, so
                // showResult is read only after the query has set it; exceptions rethrown by the
                // query reach the caller here.
                runBlocking {
                    queryAuthResult()
                }
                return showResult
            }
        }
        return false
    }

    private suspend fun queryAuthResult() = withContext(Dispatchers.IO) {
        try {
            // execute() is synchronous, which is why the whole query runs inside
            // withContext(Dispatchers.IO).
            val networkApi = RetrofitUtils.getInstance().creatBaseApi(UserService::class.java).faceResult(0)
            val response = networkApi.execute()
            if (response.isSuccessful && response.code() == 200) {
                val data = response.body()
                // A missing status is treated as -1 (not yet verified)
                when (val status = data?.data?.status ?: -1) {
                    0 -> {
                        showResult = true
                        showDialog("检测到您的实名认证尚未通过，未完成实名认证用户的账号发布内容将受限制。", "查看结果", 0)
                    }
                    // Status 1 and any unlisted status set showResult to false, so showDialog's
                    // main-thread check skips the dialog and the caller is told the user is not
                    // limited.
                    1 -> {
                        showResult = false
                        showDialog("检测到您尚未完成实名认证，未实名认证的账号权限将受限制", "去实名", 1)
                    }
                    2 -> {
                        showResult = true
                        showDialog("目前检测到您的实名认证不通过，未实名用户发布内容将受限制。", "查看结果", 2)
                    }
                    4 -> {
                        showResult = true
                        showDialog("目前检测到您的实名认证已禁止，未实名用户发布内容将受限制。", "查看结果", 4)
                    }
                    -1 -> {
                        showResult = true
                        showDialog("检测到您尚未完成实名认证，未实名认证用户的账号权限将受限制。", "去实名", -1)
                    }
                    else -> {
                        showResult = false
                        showDialog("检测到您尚未完成实名认证，未实名认证的账号权限将受限制", "去实名", status)
                    }
                }
            } else {
                // A non-200 reply leaves showResult untouched. The error body is parsed with
                // fastjson and passed, with the request URL, to NetErrorHandler on the main
                // thread, and a parse failure is only printed.
                try {
                    val errJson = response.errorBody()
                    val baseEntity = JSON.parseObject(errJson?.string(), BaseEntity::class.java)
                    GlobalScope.launch(Dispatchers.Main) {
                        NetErrorHandler.handleRet(baseEntity, networkApi.request().url().toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * The dialog is attached to whichever activity is on top when the main-thread coroutine runs,
     * and its cancel button only dismisses it.
     */
    private fun showDialog(content: String, okText: String, authStatus: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            if (showResult) {
                val dialog = Custom2btnDialog(ApplicationUtils.getTopActivity())
                dialog.apply {
                    setCanceledOnTouchOutside(false)
                    contentTextView.apply {
                        gravity = Gravity.CENTER
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    okButton.setTextColor(Color.parseColor("#4B8DFF"))
                    cancelButton.setTextColor(Color.parseColor("#4B8DFF"))
                    showInfo(content, okText, "取消")
                }
                dialog.cancelButton.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.okButton.setOnClickListener {
                    dialog.dismiss()
                    // Only authStatus -1 opens IdentificationInfoActivity, with
                    // FLAG_ACTIVITY_NEW_TASK added; every other status opens
                    // VerifiedResultActivity from the top activity.
                    if (authStatus == -1) {
                        val intent = Intent(ApplicationUtils.getTopActivity(), IdentificationInfoActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ApplicationUtils.getTopActivity().startActivity(intent)
                    } else {
                        ApplicationUtils.getTopActivity().startActivity(Intent(ApplicationUtils.getTopActivity(), VerifiedResultActivity::class.java))
                    }
                }
            }
        }
    }
}
