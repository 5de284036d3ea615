/*
 * Second step of setting the young-mode password. The first entry arrives as the "password" extra,
 * and the user must type it again here. A match stores it under "young_mode_password" in the
 * default MMKV store, calls YoungModeAttempts.reset() and closes this screen. It then either
 * switches straight to base-function mode, when a guardian ID card is already stored, or opens
 * GuardianInfoActivity. A mismatch clears the input and shows the wrong-password tip so the user
 * can retry.
 */
package com.pelmevex.app70702.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app70702.databinding.ActivityConfirmYoungPasswordBinding
import com.pelmevex.app70702.util.YoungModeAttempts
import com.pelmevex.app70702.base.databinding.BaseBindingActivity
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.tencent.mmkv.MMKV
import config.AppConfig
import animation.ErrorTipAnimator

class ConfirmYoungModePasswordActivity : BaseBindingActivity<ActivityConfirmYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun getLayoutId() = R.layout.activity_confirm_young_password

    override fun closeSlideBack() = false

    override fun initVariableId() = 0

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.backButton.setOnClickListener { finish() }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        // passwordView calls this with the typed text `it`, which is compared with the extra set
        // by SetYoungModePasswordActivity.
        binding.passwordView.onInputPasswordSuccess = {
            val password = intent.getStringExtra("password")
            if (it == password) {
                MMKV.defaultMMKV().putString("young_mode_password", password)
                YoungModeAttempts.reset()
                // finish() only marks this screen for closing, so the startActivity calls below
                // still run from it.
                finish()
                // GuardianInfoActivity writes guardian_idcard. Any non-empty value skips the
                // guardian step, while null or "" sends the user there.
                val guardianIdCard = MMKV.defaultMMKV().getString("guardian_idcard", "")
                if (!guardianIdCard.isNullOrEmpty()) {
                    MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                    MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                    AppConfig.isYoungModeOpen = true
                    startActivity(
                        Intent(
                            mContext,
                            BaseFunctionActivity::class.java
                        ).apply {
                            // NEW_TASK with CLEAR_TASK empties the current task, so Back from
                            // BaseFunctionActivity cannot return to earlier screens.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        })
                } else {
                    startActivity(Intent(mContext, GuardianInfoActivity::class.java))
                }
            } else {
                binding.passwordView.clearInputs()
                binding.tvWrong.visibility = View.VISIBLE
                ErrorTipAnimator.show(binding.tvWrong)
            }
        }
    }


}
