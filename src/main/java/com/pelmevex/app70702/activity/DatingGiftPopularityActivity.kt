/*
 * Shows a two-page popularity ranking for the user id passed in the intent, with a week page (type
 * 0) and a total page (type 1) in a view pager that the tab layout follows. Each page fragment
 * gets its type and uid through its arguments and hands a UserSend back through methodOfTypesList,
 * which setCon uses to fill the bottom bar with rank, avatar and username. The bottom button opens
 * login for signed-out users and closes the screen for signed-in ones.
 */
package com.pelmevex.app70702.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app70702.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app70702.entity.UserSend
import com.pelmevex.app70702.fragment.DatingGiftPopularityFragment
import com.cyrofen.base.base.BaseActivity
import com.wangjing.imageloader.ImageLoader
import com.wangjing.imageloader.ImageOptions
import user.UserManager

class DatingGiftPopularityActivity : BaseActivity() {
    /**
     * Inflating inside the lazy block also sets the content view, so the first read of binding, in
     * init, is what attaches the layout.
     */
    val binding by lazy {
        ActivityDatinggiftpopuBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    override fun setAppTheme() {
    }

    fun onCloseClick(view: View) {
        finish()
    }

    fun onLoginClick(view: View) {
        if (!UserManager.getInstance().isLogin) {
            startActivity(Intent(mContext, LoginActivity::class.java))
        } else {
            finish()
        }

    }

    /**
     * Stays "0" when the launching intent has no uid extra.
     */
    var uid: String = "0"

    override fun init(savedInstanceState: Bundle?) {
        uid = intent?.getStringExtra("uid") ?: "0"
        val title = arrayOf(
            resources.getString(R.string.week_rank),
            resources.getString(R.string.total_rank)
        )
        binding.tvTitle.text = resources.getString(R.string.popularity_list)

        binding.tabLayout.setTextBold(1)
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setTextUnselectSize(16)
        val fragmentList = ArrayList<Fragment>()
        val bundle1 = Bundle()
        bundle1.putInt("type", 0)
        bundle1.putString("uid", uid)
        val fragment1 = DatingGiftPopularityFragment()
        fragment1.arguments = bundle1
        // Both pages call the same setCon, so the page that reports last sets the bottom bar.
        fragment1.methodOfTypesList {
            setCon(it)
        }
        fragmentList.add(fragment1)
        val bundle2 = Bundle()
        bundle2.putInt("type", 1)
        bundle2.putString("uid", uid)
        val fragment2 = DatingGiftPopularityFragment()
        fragment2.arguments = bundle2
        fragment2.methodOfTypesList {
            setCon(it)
        }
        fragmentList.add(fragment2)
        val pagerAdapter =
            DatingCharmPagerAdapter(supportFragmentManager, fragmentList, title)
        // The title array lines up with fragmentList by index, so the week title names the type 0
        // page and the total title names the type 1 page.
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.ivBack.setOnClickListener { onCloseClick(it) }
        binding.btnLogin.setOnClickListener { onLoginClick(it) }
    }

    /**
     * A null userSend shows rank "0", passes an empty avatar url with the default avatar as both
     * placeholder and error image, and sets a null username.
     */
    fun setCon(userSend: UserSend?) {
        binding.tvRank.text = userSend?.rank ?: "0"
        ImageLoader.loadImage(
            binding.ivavatarBottomDatingpopu, userSend?.avatar ?: "", ImageOptions
                .builder()
                .placeholder(R.mipmap.icon_default_avatar)
                .errorImage(R.mipmap.icon_default_avatar)
                .build()
        )
        binding.tvUsername.text = userSend?.username
    }
}
