/*
 * Receives the reply to a live-info request: a success passes its data to showLiveInfo, other
 * codes and failures are ignored, and onAfter restores the screen.
 */
package com.pelmevex.app70702.activity.live

import com.pelmevex.app70702.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app70702.base.retrofit.QfCallback
import retrofit2.Call

class LiveInfoCallback(private val activity: StartLiveActivity) :
    QfCallback<BaseEntity<LiveEntity>>() {
    public override fun onSuc(t: BaseEntity<LiveEntity>?) {
        activity.showLiveInfo(t?.getData(), false)
    }

    public override fun onOtherRet(t: BaseEntity<LiveEntity>?, ret: Int) {
    }

    public override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {
    }

    /**
     * Dismisses the loading dialog if one exists and re-enables both panels' confirm and cancel
     * buttons, whatever the request's outcome.
     */
    public override fun onAfter() {
        val dialog = activity.loadingDialog
        dialog?.dismiss()
        activity.binding().startPanel.btnConfirm.setEnabled(true)
        activity.binding().livePanel.btnConfirm.setEnabled(true)
        activity.binding().startPanel.btnCancel.setEnabled(true)
        activity.binding().livePanel.btnCancel.setEnabled(true)
    }
}
