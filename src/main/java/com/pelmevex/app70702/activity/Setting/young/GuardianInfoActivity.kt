/*
 * Collects a guardian's name and ID card number and turns on young mode once the number passes
 * StringUtils2.isIdCard. On success it writes is_open_young_mode, guardian_name, guardian_idcard
 * and useBaseFunctionMode to the default MMKV store and sets AppConfig.isYoungModeOpen. It then
 * restarts the task at BaseFunctionActivity. VerifyGuardianInfoActivity later compares its input
 * against the stored name and number. Two text watchers tie the confirm button's clickability to
 * both fields holding text, and the name field gets the keyboard shortly after the screen opens.
 */
package com.pelmevex.app70702.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.basefunction.BaseFunctionActivity
import com.pelmevex.app70702.databinding.ActivityGuardianInfoBinding
import com.pelmevex.app70702.base.databinding.BaseBindingActivity
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.KeyboardUtils
import com.wangjing.utilslibrary.StringUtils2
import config.AppConfig

class GuardianInfoActivity : BaseBindingActivity<ActivityGuardianInfoBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun getLayoutId() = R.layout.activity_guardian_info

    override fun closeSlideBack() = false

    override fun initVariableId() = 0

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        binding.backButton.setOnClickListener { finish() }
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        binding.confirmButton.setOnClickListener {
            val name = binding.etName.text.toString()
            val idCard = binding.etIdCard.text.toString()
            // Only the ID card is checked; the name is saved exactly as typed, and
            // VerifyGuardianInfoActivity must later match this string exactly.
            if ( StringUtils2.isIdCard(idCard)) {
                MMKV.defaultMMKV().putBoolean("is_open_young_mode", true)
                MMKV.defaultMMKV().putString("guardian_name", name)
                MMKV.defaultMMKV().putString("guardian_idcard", idCard)
                MMKV.defaultMMKV().encode("useBaseFunctionMode", true)
                // Set alongside the MMKV flags so the in-memory state agrees with what was just
                // persisted.
                AppConfig.isYoungModeOpen = true
                startActivity(
                    Intent(
                        mContext, BaseFunctionActivity::class.java
                    ).apply {
                        // Clearing the task removes every activity in it, including this one, so
                        // Back from BaseFunctionActivity cannot reach them.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                showToast("已开启")
            } else {
                // Nothing is stored on failure, so the user can correct the number and tap confirm
                // again.
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = "身份证格式不正确"
            }
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputed from both fields rather than from `s`, so editing either one updates
                // the button. Until either field changes, the button keeps the clickability the
                // layout gives it.
                binding.confirmButton.isClickable = binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
            }

        })
        binding.etIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.confirmButton.isClickable = binding.etName.text.isNotEmpty() && binding.etIdCard.text.isNotEmpty()
            }

        })
        // Posted with a 200 ms delay so the keyboard request runs after initData has returned
        // rather than during setup.
        binding.etName.postDelayed({
            KeyboardUtils.showKeyboard(binding.etName)
        }, 200)
    }


}
