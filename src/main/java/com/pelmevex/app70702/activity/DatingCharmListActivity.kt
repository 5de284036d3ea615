/*
 * Hosts two DatingCharmFragment pages in a view pager with a tab strip, titled by week_rank and
 * total_rank. init reads uid from the intent, builds one fragment per title with type 0 or 1 and
 * the same uid, and hands both lists to DatingCharmPagerAdapter. The binding is lazy, so its first
 * use inside init inflates the layout, runs initExtraViews and sets the content view.
 */
package com.pelmevex.app70702.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app70702.databinding.ActivityDatingcharmBinding
import com.pelmevex.app70702.fragment.DatingCharmFragment
import com.cyrofen.base.base.BaseActivity

class DatingCharmListActivity : BaseActivity() {

    /**
     * Stays "0" when the intent is null or carries no uid extra.
     */
    private var uid: String = "0"

    /**
     * Inflation and setContentView happen on first access, which is the adapter assignment in
     * init.
     */
    private val binding: ActivityDatingcharmBinding by lazy {
        ActivityDatingcharmBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        uid = intent?.getStringExtra("uid") ?: "0"
        val titles: Array<String> = arrayOf(
            resources.getString(R.string.week_rank),
            resources.getString(R.string.total_rank)
        )
        // The order must match titles by index: index 0 (type 0) shows under week_rank and index 1
        // (type 1) under total_rank.
        var fragmentList: MutableList<Fragment> = mutableListOf<Fragment>().apply {
            DatingCharmFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 0)
                    // The label is needed because inside Bundle().apply `this` is the Bundle, not
                    // the activity.
                    putString("uid", this@DatingCharmListActivity.uid)
                }
                add(this)
            }
            DatingCharmFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 1)
                    putString("uid", this@DatingCharmListActivity.uid)
                }
                add(this)
            }
        }
        val adapter: DatingCharmPagerAdapter =
            DatingCharmPagerAdapter(supportFragmentManager, fragmentList, titles)
        binding.viewPager.adapter = adapter
        // The tab strip is linked after the adapter has been assigned.
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.back.setOnClickListener {
            onBackClicked(it)
        }
    }

    override fun setAppTheme() {
    }
}
