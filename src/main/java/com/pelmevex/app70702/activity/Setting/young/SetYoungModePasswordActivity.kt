/*
 * First step of setting the young-mode password. The entry from passwordView is forwarded, without
 * checks, to ConfirmYoungModePasswordActivity as the "password" extra, where it must be typed
 * again before anything is stored.
 */
package com.pelmevex.app70702.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.ActivitySetYoungPasswordBinding
import com.pelmevex.app70702.base.databinding.BaseBindingActivity
import com.pelmevex.app70702.base.databinding.BaseViewModel

class SetYoungModePasswordActivity: BaseBindingActivity<ActivitySetYoungPasswordBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun getLayoutId() = R.layout.activity_set_young_password

    override fun closeSlideBack() = false

    override fun initVariableId() = 0

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.backButton.setOnClickListener { finish() }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        // Finishing first means Back from the confirm screen leaves the flow instead of returning
        // here to a stale first entry.
        binding.passwordView.onInputPasswordSuccess = {
            finish()
            startActivity(Intent(mContext, ConfirmYoungModePasswordActivity::class.java).apply {
                putExtra("password", it)
            })
        }
    }


}
