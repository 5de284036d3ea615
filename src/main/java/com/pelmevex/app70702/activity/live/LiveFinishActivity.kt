/*
 * Shows the summary screen for a finished live stream. It sizes a top spacer to the status bar
 * height, loads the avatar, fills duration, hot, look and gift values from intent extras, and
 * colours the stream count inside a sentence. Both back controls finish the activity through
 * onClick. All of the filling runs inside one try block, so an exception stops the later views
 * from being set and the listeners from being attached.
 */
package com.pelmevex.app70702.activity.live

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.ActivityLivefinishBinding
import com.pelmevex.app70702.databinding.LayoutTopsapceStartliveProcessingBinding
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.util.AvatarLoader
import statusbar.StatusBarUtil
import android.net.Uri

class LiveFinishActivity : BaseActivity(), View.OnClickListener {
    // Inflated on first access, which also sets it as the content view
    val binding : ActivityLivefinishBinding by lazy {
        ActivityLivefinishBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Binds the included top-space layout on the same root so its spacer view can be reached
        // and resized.
        val headTop = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        val linearParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The spacer height becomes the status bar height, which pushes the content below it down
        // by that amount.
        linearParams.height = StatusBarUtil.getStatusBarHeight(this)
        headTop.topView.layoutParams = linearParams

        try {
            val bundle: Bundle? = intent.extras
            // With no avatar extra an empty string is parsed, so the loader is handed an empty Uri.
            AvatarLoader.loadAvatar(binding.ivAvatarLivefinish, Uri.parse(bundle?.getString("avatar") ?: ""), R.mipmap.icon_default_avatar_female)
            binding.tvDurationLivefinish.text = bundle?.getString("duration")
            binding.tvHotLivefinish.text = bundle?.getString("hot")
            binding.tvLookLivefinish.text = bundle?.getString("look")
            binding.tvGiftLivefinish.text = bundle?.getString("gift")
            // When there is no "num" extra, Kotlin string concatenation inserts the text "null" in
            // its place.
            val num: String = "这是您的第" + bundle?.getString("num") + "次直播"
            val spannable = SpannableStringBuilder(num)
            val span = ForegroundColorSpan(Color.parseColor("#F93952"))
            // The span skips the five-character prefix and the three-character suffix, so only the
            // number is coloured. For example, num "12" gives a ten-character string, and the span
            // runs from 5 to 7.
            spannable.setSpan(span, 5, num.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvCountLivefinish.text = spannable
            binding.ivBackLivefinish.setOnClickListener(this)
            binding.btnBackLivefinish.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livefinish, R.id.btn_back_livefinish -> {
                finish()
            }
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false);
    }
}
