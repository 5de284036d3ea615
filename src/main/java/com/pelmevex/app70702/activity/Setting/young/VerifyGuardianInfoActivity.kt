/*
 * Checks a guardian's name and ID card number against the values GuardianInfoActivity stored in
 * the default MMKV store. On a match it opens ResetYoungModePasswordActivity so a new password can
 * be chosen. A mismatch, or no stored guardian at all, only reveals the error view, so the user
 * can retry. The confirm button's clickability follows whether both fields hold text, and the
 * keyboard is raised on the name field after a short delay.
 */
package com.pelmevex.app70702.activity.Setting.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.ActivityVerifyGuardianInfoBinding
import com.pelmevex.app70702.base.databinding.BaseBindingActivity
import com.pelmevex.app70702.base.databinding.BaseViewModel
import com.tencent.mmkv.MMKV
import com.wangjing.utilslibrary.KeyboardUtils

class VerifyGuardianInfoActivity : BaseBindingActivity<ActivityVerifyGuardianInfoBinding, BaseViewModel>() {

    override fun setAppTheme() {
    }

    override fun getLayoutId() = R.layout.activity_verify_guardian_info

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
            // Read with a null default so an absent entry can be told apart from a stored empty
            // name.
            val guardianName = MMKV.defaultMMKV().getString("guardian_name", null)
            val guardianIdCard = MMKV.defaultMMKV().getString("guardian_idcard", null)
            // Both comparisons are exact string equality with no trimming; for example, input that
            // adds a trailing space to the stored number fails. A null stored name, or a null or
            // empty stored number, fails whatever is typed.
            if (guardianName != null && !guardianIdCard.isNullOrEmpty() && name == guardianName && idCard == guardianIdCard) {
                // The reset screen is started and this one finished, so Back from the reset screen
                // does not return to verification.
                startActivity(Intent(mContext, ResetYoungModePasswordActivity::class.java))
                finish()
            } else {
                binding.tvError.visibility = View.VISIBLE
            }
        }
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Uses both fields rather than `s`, so this watcher and the ID card watcher always
                // compute the same result.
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
        // Delayed 200 ms so the keyboard request runs after initData has returned.
        binding.etName.postDelayed({
            KeyboardUtils.showKeyboard(binding.etName)
        }, 200)
    }


}
