/*
 * Second step of changing the young-mode password after guardian verification. The user re-types
 * the new password passed in the "password" extra by ResetYoungModePasswordActivity. A match
 * overwrites "young_mode_password" in the default MMKV store, calls YoungModeAttempts.reset() and
 * closes the screen with no further navigation. A mismatch clears the input and shows the
 * wrong-password tip.
 */
package com.pelmevex.app70702.activity.Setting.young

import android.os.Bundle
import android.view.View
import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.ActivityResetConfirmYoungPasswordBinding
import com.pelmevex.app70702.util.YoungModeAttempts
import com.pelmevex.app70702.base.databinding.BaseBindingActivity
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.tencent.mmkv.MMKV
import animation.ErrorTipAnimator

class ResetConfirmYoungModePasswordActivity :
    BaseBindingActivity<ActivityResetConfirmYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun getLayoutId() = R.layout.activity_reset_confirm_young_password

    override fun closeSlideBack() = false

    override fun initVariableId() = 0

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.backButton.setOnClickListener { finish() }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        // Unlike ConfirmYoungModePasswordActivity, a match here changes only the stored password
        // and leaves the young-mode and guardian entries untouched.
        binding.passwordView.onInputPasswordSuccess = {
            val password = intent.getStringExtra("password")
            if (it == password) {
                MMKV.defaultMMKV().putString("young_mode_password", password)
                YoungModeAttempts.reset()
                finish()
            } else {
                binding.passwordView.clearInputs()
                binding.tvWrong.visibility = View.VISIBLE
                ErrorTipAnimator.show(binding.tvWrong)
            }
        }
    }


}
