package com.pelmevex.app70702.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelmevex.app70702.R
import com.pelmevex.app70702.databinding.ActivityAboutUsBinding
import com.pelmevex.app70702.util.ActivityNavigator
import com.jalnenor.AboutUsViewModel
import com.pelmevex.app70702.base.databinding.BaseBindingActivity
import com.cyrofen.base.base.kt.PageState
import com.pelmevex.app70702.entity.my.AboutUsEntity
import com.cyrofen.base.util.LinkTextUtil
import com.wangjing.utilslibrary.DensityUtil

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding, AboutUsViewModel>() {
    /**
     * Calls check only when canCheck returns true; otherwise the tap is ignored.
     */
    fun onCheckClicked(view: View) {
        if (viewModel.canCheck()) viewModel.check()
    }

    fun onRefreshClicked(view: View?) {
        viewModel.refresh()
    }

    fun onInputHostClicked(view: View?) {
        // Unlike the other handlers, this one passes a view (the input-host button itself) to the
        // view model.
        viewModel.inputHost(binding.btnInputHost)
    }

    fun onSwitchClicked(view: View?) {
        viewModel.switchHost()
    }

    fun onRetryClicked(view: View?) {
        viewModel.retry()
    }

    fun onCallClicked(view: View?) {
        viewModel.call()
    }

    fun onEmailClicked(view: View?) {
        viewModel.sendEmail()
    }

    fun onUpdateClicked(view: View?) {
        if (viewModel.canUpdate()) viewModel.update()
    }

    fun onNavigationClicked(view: View?) {
        // The toolbar back arrow behaves like the system back key.
        onBackPressed()
    }

    fun onLogoutClicked(view: View?) {
        viewModel.logout()
    }

    /**
     * Binds each clickable view to its handler. Inside each listener, `it` is the clicked View,
     * not the binding, and is passed on to the handler.
     */
    fun setListener() {
        binding.let {
            it.back.setOnClickListener {
                onNavigationClicked(it)
            }
            it.logout.setOnClickListener {
                onLogoutClicked(it)
            }
            it.check.setOnClickListener {
                onCheckClicked(it)
            }
            it.refresh.setOnClickListener {
                onRefreshClicked(it)
            }
            it.btnInputHost.setOnClickListener {
                onInputHostClicked(it)
            }
            it.switchHost.setOnClickListener {
                onSwitchClicked(it)
            }
            it.retry.setOnClickListener {
                onRetryClicked(it)
            }
            it.call.setOnClickListener {
                onCallClicked(it)
            }
            it.email.setOnClickListener {
                onEmailClicked(it)
            }
            it.tvCopyright.setOnClickListener {
                onUpdateClicked(it)
            }
        }
    }

    /**
     * Overridden with an empty body, so this activity adds no theme setup of its own.
     */
    override fun setAppTheme() {

    }

    /**
     * Opens the agreement's url as a web page through ActivityNavigator.
     */
    private fun onAgreementClicked(item: AboutUsEntity.AgreementItem, view: View) {
        ActivityNavigator.openWebUrl(mContext, item.url)
    }

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun closeSlideBack(): Boolean = false

    override fun initVariableId(): Int = 0

    override fun initData(savedInstanceState: Bundle?) {
        // Removes the toolbar's start and end content insets so its children sit flush with its
        // edges.
        binding.toolbar.setContentInsetsAbsolute(0, 0)

        viewModel.aboutUsData().observe(this) {
            if (TextUtils.isEmpty(it.bottom_text)) {
                binding.tvCopyright.setText(R.string.about_copyright)
            } else {
                binding.tvCopyright.text = Html.fromHtml(it.bottom_text)
                // LinkMovementMethod makes the anchors in the parsed HTML clickable, and
                // setLinkColor gives them the same blue used for the agreement links.
                binding.tvCopyright.movementMethod = LinkMovementMethod.getInstance()
                LinkTextUtil.setLinkColor(binding.tvCopyright, Color.parseColor("#0055ad"))
            }
            // A null or empty list skips this block, so any rows built from an earlier emission
            // stay on screen.
            if (it.agreement_list != null && it.agreement_list.isNotEmpty()) {
                // Clears the old rows first, so a repeated emission replaces the links instead of
                // appending duplicates.
                binding.llAgreement.removeAllViews()
                // agreement links, two per row
                it.agreement_list.chunked(2).forEach {
                    // One horizontal, centered row per chunk; for example, five agreements give
                    // rows of 2, 2 and 1, and the last row holds a single centered link.
                    val ll = LinearLayout(mContext)
                    ll.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    ll.orientation = LinearLayout.HORIZONTAL
                    ll.gravity = Gravity.CENTER
                    it.forEach { task ->
                        val tv = TextView(mContext)
                        // Converts 10dp to pixels once and uses that value for all four paddings.
                        DensityUtil.dp2px(mContext, 10f).let {
                            tv.setPadding(
                                it, it, it, it
                            )
                        }
                        tv.textSize = 13.5f
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_0055ad))
                        tv.text = task.name
                        tv.setOnClickListener {
                            onAgreementClicked(task, it)
                        }
                        ll.addView(tv)
                    }
                    binding.llAgreement.addView(ll)
                }
            }
        }

        // The five host views are shown or hidden together; GONE also frees their space in the
        // layout.
        viewModel.hostVisible().observe(this) {
            if (it) {
                binding.tvHost.visibility = View.VISIBLE
                binding.tvHostDetail.visibility = View.VISIBLE
                binding.refresh.visibility = View.VISIBLE
                binding.btnInputHost.visibility = View.VISIBLE
                binding.switchHost.visibility = View.VISIBLE
            } else {
                binding.tvHost.visibility = View.GONE
                binding.tvHostDetail.visibility = View.GONE
                binding.refresh.visibility = View.GONE
                binding.btnInputHost.visibility = View.GONE
                binding.switchHost.visibility = View.GONE
            }
        }

        viewModel.hostText().observe(this) {
            binding.tvHost.text = it
        }

        viewModel.retryText().observe(this) {
            binding.tvRetry.text = it
        }

        viewModel.hostDetailText().observe(this) {
            binding.tvHostDetail.text = it
        }

        // The retry label and retry button share one visibility flag.
        viewModel.retryVisible().observe(this) {
            if (it) {
                binding.tvRetry.visibility = View.VISIBLE
                binding.retry.visibility = View.VISIBLE
            } else {
                binding.tvRetry.visibility = View.GONE
                binding.retry.visibility = View.GONE
            }
        }

        viewModel.appInfoText().observe(this) {
            binding.tvAppInfo.text = it
        }

        // Empty leaves the loading view untouched, so only Success and Error dismiss what Loading
        // showed.
        viewModel.pageState().observe(this) {
            when (it) {
                is PageState.Success -> {
                    mLoadingView.dismissLoadingView()
                }
                is PageState.Error -> {
                    mLoadingView.dismissLoadingView()
                }
                is PageState.Empty -> {
                }
                is PageState.Loading -> {
                    // Loading shows the loading view; it stays up until a Success or Error state
                    // arrives.
                    mLoadingView.showLoading()
                }
            }
        }
        // Listeners are bound after all observers are registered, at the end of initData.
        setListener()
    }
}
