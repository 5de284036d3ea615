/*
 * Shows the matchmaker's WeChat account and a code image, both read from AppConfig, with a back
 * button that finishes the activity.
 */
package com.pelmevex.app70702.activity

import android.os.Bundle

import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.ActivityMatchmakerBinding
import com.pelmevex.app70702.wedgit.dialog.LoadingDialog
import com.cyrofen.base.base.BaseActivity

import config.AppConfig
import com.wangjing.imageloader.ImageLoader
import com.wangjing.imageloader.ImageOptions

class MatchmakerActivity : BaseActivity() {
    var dialog: LoadingDialog? = null

    val binding: ActivityMatchmakerBinding by binding()
    override fun init(savedInstanceState: Bundle?) {
        binding.tvWxAccount.text = "${resources.getString(R.string.wx_account)}：${AppConfig.getInstance().getWxAccount()}"
        // The same url feeds the image load and the long-press dialog, so both use one address.
        val url = AppConfig.getInstance().getMatchmakerCodeUrl()
        // The same grey color stands in while loading and on error.
        ImageLoader.loadImage(
                binding.ivCodeMatchmaker, url, ImageOptions.newBuilder().placeholder(R.color.color_e3e3e3).error(R.color.color_e3e3e3).build()
        )
        dialog = LoadingDialog(mContext)
        binding.btnBack.setOnClickListener { finish() }
        // Returning true marks the long press as consumed. The dialog is built once in init and
        // reused for each press.
        binding.ivCodeMatchmaker.setOnLongClickListener {
            dialog?.showWithUrl(url)
            true
        }
    }

    override fun setAppTheme() {

    }

}
