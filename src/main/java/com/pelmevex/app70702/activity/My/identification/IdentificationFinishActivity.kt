/*
 * Shows a screen after identification ends and returns on its own after a countdown. The back
 * button, the finish button and the end of the timer all send message 1 to the handler. The
 * handler cancels the timer, posts IdentificationEvent(0) on the application bus and finishes the
 * activity. Each timer tick rewrites the countdown label, and onDestroy cancels the timer if it is
 * still set.
 */
package com.pelmevex.app70702.activity.My.identification

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.pelmevex.app70702.MyApplication
import com.pelmevex.app70702.databinding.ActivityIdentificationFinishBinding
import com.pelmevex.app70702.wedgit.AppCountDownTimer
import com.cyrofen.base.base.BaseActivity
import event.IdentificationEvent

class IdentificationFinishActivity : BaseActivity() {

    // 结束倒计时
    var myCountDownTimer: ReturnCountDownTimer? = null

    // 展示多久
    var show_time = 6000L

    // Inflates the layout and sets it as content on first access
    val binding: ActivityIdentificationFinishBinding by lazy {
        // initExtraViews runs before setContentView. Its first access, the listener setup in init,
        // installs the layout.
        ActivityIdentificationFinishBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener { handler.sendEmptyMessage(1) }
        binding.btnFinish.setOnClickListener { handler.sendEmptyMessage(1) }
        // With show_time at 6000 ms and a 1000 ms interval, ticks arrive about once per second for
        // six seconds.
        myCountDownTimer = ReturnCountDownTimer(show_time, 1000)
        myCountDownTimer?.start()
    }

    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Cancelling and clearing the field here means onDestroy finds null and does
                    // not cancel a second time.
                    if (null != myCountDownTimer) {
                        myCountDownTimer?.cancel()
                        myCountDownTimer = null
                    }
                    MyApplication.getBus().post(IdentificationEvent(0))
                    finish()
                }
            }
        }
    }

    /**
     * Declared inner so that it can reach handler and binding from the activity.
     */
    inner class ReturnCountDownTimer(millisInFuture: Long, countDownInterval: Long) : AppCountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }

        override fun onTick(millisUntilFinished: Long) {
            try {
                // Integer division truncates. For example, 5400 ms remaining shows as 5s.
                binding.tvCountdown.text = "${(millisUntilFinished / 1000)}s后自动返回"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running countdown, so no further ticks or finish message follow destruction.
        if (null != myCountDownTimer) {
            myCountDownTimer?.cancel()
            myCountDownTimer = null
        }
    }

    override fun setAppTheme() {

    }
}
