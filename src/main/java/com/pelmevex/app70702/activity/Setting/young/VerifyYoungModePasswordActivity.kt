/*
 * Checks the code typed into the password input against "young_mode_password" in the default MMKV
 * store. On a match it clears the young-mode flags, both persisted and in AppConfig, and
 * relaunches StartActivity. On a mismatch it clears the input, records the failure through
 * YoungModeAttempts and shows an error tip. At the second and third failures it opens a dialog
 * that can lead to VerifyGuardianInfoActivity.
 */
package com.pelmevex.app70702.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.StartActivity
import com.pelmevex.app70702.databinding.ActivityVerifyYoungPasswordBinding
import com.pelmevex.app70702.util.YoungModeAttempts
import com.pelmevex.app70702.base.databinding.BaseBindingActivity
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.tencent.mmkv.MMKV

import config.AppConfig

import animation.ErrorTipAnimator

class VerifyYoungModePasswordActivity: BaseBindingActivity<ActivityVerifyYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {

    }

    override fun getLayoutId() = R.layout.activity_verify_young_password

    override fun closeSlideBack() = false

    override fun initVariableId() = 0

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.back.setOnClickListener {
            onCloseClick(it)
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        // The callback receives the finished entry, and the match is checked against the stored
        // string.
        binding.inputPasWord.onInputPasswordSuccess = { password ->
            ///  验证密码
            if (password == MMKV.defaultMMKV().getString("young_mode_password", "")) {
                  // 成功退出青少年模式
                MMKV.defaultMMKV().encode("useBaseFunctionMode", false)
                // The persisted flag and the in-memory AppConfig field are both cleared, so the
                // running process and later reads of the store agree.
                AppConfig.useBaseFunction = false
                val intent = Intent(mContext, StartActivity::class.java)
                // With FLAG_ACTIVITY_CLEAR_TOP, if StartActivity is already in the task, the
                // activities above it, including these settings screens, are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                // YoungModeActivity reads this key in onResume to choose its label and whether the
                // button verifies or sets a password.
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", false)
            } else {
                // The input is cleared so the next attempt starts empty.
                binding.inputPasWord.clearInputs()
                val attempts = YoungModeAttempts
                var currentCount = attempts.count()
                // The counter is only bumped while it is at most 2, so it stops at 3. The local
                // copy mirrors the increment so the when below sees the new value. Failures go 0→1
                // with the tip only, 1→2 with the one-try-left dialog, and 2→3 with the exhausted
                // dialog, while a count already at 3 stays 3 and shows the exhausted dialog again.
                if (currentCount <= 2) {
                    currentCount++
                    attempts.increment()
                }
                binding.tvWrong.visibility = View.VISIBLE
                ErrorTipAnimator.show(binding.tvWrong)
                when (currentCount) {
                    2 -> {
                        val customDialog = Custom2btnDialog(mContext)
                        customDialog.showInfo("密码错误，今日剩余1次填写机会", "忘记密码", "我知道了")
                        // The confirm view replaces this screen with guardian verification.
                        customDialog.getConfirmView().setOnClickListener {
                            customDialog.dismiss()
                            startActivity(Intent(mContext, VerifyGuardianInfoActivity::class.java))
                            finish()
                        }
                        customDialog.getCancelView().setOnClickListener {
                            customDialog.dismiss()
                        }
                    }
                    3 -> {
                        val customDialog = Custom2btnDialog(mContext)
                        // This dialog cannot be dismissed by back or outside touch. Unlike the
                        // case-2 dialog, its cancel view also finishes this activity.
                        customDialog.setCancelable(false)
                        customDialog.showInfo("密码错误，今日填写次数已用完", "忘记密码", "我知道了")
                        customDialog.getConfirmView().setOnClickListener {
                            customDialog.dismiss()
                            startActivity(Intent(mContext, VerifyGuardianInfoActivity::class.java))
                            finish()
                        }
                        customDialog.getCancelView().setOnClickListener {
                            customDialog.dismiss()
                            finish()
                        }
                    }
                }
            }

        }
    }

    fun onCloseClick(view: View) {
        finish()
    }
}
