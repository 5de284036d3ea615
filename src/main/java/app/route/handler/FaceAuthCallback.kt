/*
 * Decides where the user goes after a face-authentication status request returns. onSuc reads
 * data.status: -1 opens the identification-info screen, and 1 shows a reminder dialog whose single
 * button dismisses it. Any other value opens the verified-result screen, including a null response
 * or null data, because both checks are then false. Failure, other return codes and completion are
 * ignored, so a failed request leads nowhere.
 */
package app.route.handler

import android.content.Context
import android.content.Intent
import android.view.View
import com.pelmevex.app70702.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app70702.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app70702.wedgit.dialog.CommonDialog
import com.pelmevex.app70702.R
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app70702.entity.my.FaceAuthResultEntity
import com.wangjing.utilslibrary.ActivityUtil
import com.pelmevex.app70702.base.retrofit.QfCallback
import retrofit2.Call

class FaceAuthCallback(private val context: Context) :
    QfCallback<BaseEntity<FaceAuthResultEntity>>() {
    override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
        if (response?.data?.status == -1) {
            context.startActivity(Intent(context, IdentificationInfoActivity::class.java))
            return
        }
        if (response?.data?.status == 1) {
            // The dialog is built on whatever activity ActivityUtil reports as current, not on the
            // context this callback holds.
            val dialog = CommonDialog.create(ActivityUtil.getCurrentActivity())
            dialog.setTitleText("提醒").setContentText("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                .setButtonText("好的").setButtonTextColor(context.resources.getColor(R.color.color_4B8DFF))
                .setOnButtonClickListener { view -> dismissDialog(dialog, view) }
            dialog.show()
            return
        }
        // Reached for any status other than -1 or 1, and for a null response.
        context.startActivity(Intent(context, VerifiedResultActivity::class.java))
    }

    override fun onFail(
        call: Call<BaseEntity<FaceAuthResultEntity>>?,
        t: Throwable?,
        httpCode: Int
    ) {
    }

    override fun onAfter() {}
    override fun onOtherRet(
        response: BaseEntity<FaceAuthResultEntity>?,
        ret: Int
    ) {
    }

    private fun dismissDialog(dialog: CommonDialog, view: View?) {
        dialog.dismiss()
    }
}
