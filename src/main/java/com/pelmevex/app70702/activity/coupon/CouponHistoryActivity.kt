/*
 * Shows a coupon history screen as three swipeable tabs, each a CouponHistoryFragment built with
 * its own status number. init builds the titles and fragments in matching order, hands both to the
 * pager adapter, and then links the tab strip to the pager. The first use of binding here inflates
 * the layout and sets it as the content view.
 */
package com.pelmevex.app70702.activity.coupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app70702.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app70702.fragment.coupon.CouponHistoryFragment
import com.cyrofen.base.base.BaseActivity

class CouponHistoryActivity : BaseActivity() {

    // Inflated on first access, which also sets it as the content view
    val binding: ActivityCouponHistoryBinding by lazy {
        ActivityCouponHistoryBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        val title: MutableList<String> = ArrayList()
        title.add(resources.getString(R.string.already_used))//已使用
        title.add(resources.getString(R.string.already_expired))//已过期
        title.add(resources.getString(R.string.already_deleted))//已删除

        // The adapter pairs fragments with titles by index, so this list must keep the same order
        // as the titles above. The numbers passed run 2, 4, 3, so they do not follow tab position.
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(CouponHistoryFragment(2))//已使用
        fragments.add(CouponHistoryFragment(4))//已过期
        fragments.add(CouponHistoryFragment(3))//已删除

        val pagerAdapter =
            DatingCharmPagerAdapter(
                supportFragmentManager,
                fragments,
                title.toTypedArray()
            )
        binding.viewpager.setAdapter(pagerAdapter)
        binding.tabLayout.setViewPager(binding.viewpager)

        binding.ivBack.setOnClickListener {
            finish()
        }

    }
}
