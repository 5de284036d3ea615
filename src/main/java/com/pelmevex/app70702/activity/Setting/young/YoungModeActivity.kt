/*
 * Entry screen for young mode, driven by the "is_open_young_mode" flag in MMKV. Each resume
 * relabels the switch from that flag. The button opens SetYoungModePasswordActivity when the flag
 * is off and VerifyYoungModePasswordActivity when it is on. Once YoungModeAttempts.count() reaches
 * 3, the button instead shows a dialog offering VerifyGuardianInfoActivity.
 */
package com.pelmevex.app70702.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.ActivityYoungModeBinding
import com.pelmevex.app70702.util.YoungModeAttempts
import com.pelmevex.app70702.base.databinding.BaseBindingActivity
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.tencent.mmkv.MMKV

class YoungModeActivity : BaseBindingActivity<ActivityYoungModeBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun getLayoutId() = R.layout.activity_young_mode

    override fun closeSlideBack() = false

    override fun initVariableId() = 0

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * The label is refreshed here rather than in initData, so it reflects changes made by the
     * password screens after the user returns.
     */
    override fun onResume() {
        super.onResume()
        updateModeButtonText()
    }

    private fun initView() {
        binding.back.setOnClickListener {
            onCloseClick(it)
        }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.btnPassword.setOnClickListener {
            onPasswordButtonClick(it)
        }
    }

    fun updateModeButtonText() {
        val isOpen = MMKV.defaultMMKV().getBoolean("is_open_young_mode", false)
        if (isOpen) {
            binding.tvModeSwitch.text = "关闭青少年模式"
        } else {
            binding.tvModeSwitch.text = "开启"
        }
    }

    fun onPasswordButtonClick(view: View) {
        if (MMKV.defaultMMKV().getBoolean("is_open_young_mode", false)) {
            //检测今日已错误次数
            val remaining = YoungModeAttempts.count()
            // remaining holds the failure count that the verify screen increments. The verify
            // screen caps it at 3, so a value of 3 or more blocks opening that screen.
            if (remaining >= 3) {
                // 提示找回密码
                val customDialog = Custom2btnDialog(mContext)
                customDialog.showInfo("密码错误，今日填写次数已用完", "忘记密码", "我知道了")
                customDialog.getConfirmView().setOnClickListener {
                    onForgetPasswordConfirmClick(customDialog, it)
                }
                customDialog.getCancelView().setOnClickListener {
                    onDialogDismissClick(customDialog, it)
                }
            } else {
                // 跳转验证密码页面
                startActivity(Intent(mContext, VerifyYoungModePasswordActivity::class.java))
            }
        } else {
            // 跳转设置密码页面
            startActivity(Intent(mContext, SetYoungModePasswordActivity::class.java))
        }
    }

    /**
     * Unlike the verify screen's dialog, this does not finish the activity, so the user comes back
     * here from guardian verification.
     */
    fun onForgetPasswordConfirmClick(dialog: Custom2btnDialog, view: View) {
        dialog.dismiss()
        startActivity(Intent(mContext, VerifyGuardianInfoActivity::class.java))
    }

    fun onDialogDismissClick(dialog: Custom2btnDialog, view: View) {
        dialog.dismiss()
    }

    fun onCloseClick(view: View) {
        finish()
    }
}
