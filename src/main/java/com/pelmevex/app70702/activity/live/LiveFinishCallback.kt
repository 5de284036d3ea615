/*
 * Receives the server's reply to the request that ends a broadcast, and every callback does
 * nothing when keepLive is true. Otherwise a success stops streaming and any playing music,
 * gathers summary figures from the reply and the top bar, opens LiveFinishActivity with them and
 * closes this screen. A non-success code only stops streaming and closes the screen.
 */
package com.pelmevex.app70702.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import liveutil.MusicPlayer
import liveutil.StreamingManager
import com.pelmevex.app70702.base.retrofit.QfCallback
import retrofit2.Call

class LiveFinishCallback(
    private val keepLive: Boolean,
    private val activity: StartLiveActivity
) : QfCallback<BaseEntity<LiveEntity>>() {
    public override fun onSuc(t: BaseEntity<LiveEntity>?) {
        if (!keepLive) {
            // Any exception in these steps is only printed, so one thrown partway can leave the
            // screen open with streaming already stopped.
            try {
                activity.liveFinished = true
                StreamingManager.stopStreaming()
                val helper: MusicPlayer = MusicPlayer.instance
                if (helper.isPlaying()) {
                    helper.stop()
                }
                val bundle = Bundle()
                bundle.putString("avatar", activity.liveBean?.getData()?.user?.avatar)
                bundle.putString("duration", activity.duration)
                bundle.putString("hot", activity.binding().topBar.hotLayout.tvHot.text.toString())
                bundle.putString(
                    "look",
                    activity.binding().topBar.tvWatchNum.text.toString().replace("观看", "", false)
                )
                // The gift count falls back to 0 when the reply or its data is null.
                bundle.putString("gift", t?.getData()?.gift_num ?: "0")
                bundle.putString("num", "" + t?.getData()?.live_num)
                val intent = Intent(activity, LiveFinishActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    public override fun onOtherRet(t: BaseEntity<LiveEntity>?, ret: Int) {
        if (!keepLive) {
            StreamingManager.stopStreaming()
            activity.finish()
        }
    }

    /**
     * A failed request leaves streaming and the screen as they are.
     */
    public override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {
    }

    public override fun onAfter() {
    }
}
