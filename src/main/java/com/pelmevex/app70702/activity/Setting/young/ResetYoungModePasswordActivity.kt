/*
 * First step of changing the young-mode password, reached from VerifyGuardianInfoActivity.
 * Whatever passwordView reports is handed unchecked to ResetConfirmYoungModePasswordActivity as
 * the "password" extra for re-entry.
 */
package com.pelmevex.app70702.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.ActivityResetYoungPasswordBinding
import com.pelmevex.app70702.base.databinding.BaseBindingActivity
import com.pelmevex.app70702.base.databinding.BaseViewModel

class ResetYoungModePasswordActivity: BaseBindingActivity<ActivityResetYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun getLayoutId() = R.layout.activity_reset_young_password

    override fun closeSlideBack() = false

    override fun initVariableId() = 0

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.backButton.setOnClickListener { finish() }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        // This screen finishes before starting the next, so Back from the confirm screen skips it.
        // The new value lives only in the intent until confirmation stores it.
        binding.passwordView.onInputPasswordSuccess = {
            finish()
            startActivity(Intent(mContext, ResetConfirmYoungModePasswordActivity::class.java).apply {
                putExtra("password", it)
            })
        }
    }


}
