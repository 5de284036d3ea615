/*
 * Hosts two DatingGiftFragment pages in a view pager with a tab strip, titled by me_receive and
 * me_send and told apart by type 0 and 1. Unlike the charm list, no uid is read or passed. The
 * pages reuse DatingCharmPagerAdapter, and the lazy binding inflates and sets the content view on
 * its first access in init.
 */
package com.pelmevex.app70702.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app70702.R
import com.pelmevex.app70702.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app70702.databinding.ActivityDatinggiftBinding
import com.pelmevex.app70702.fragment.DatingGiftFragment
import com.cyrofen.base.base.BaseActivity

class DatingGiftActivity : BaseActivity() {

    /**
     * The first access, in init, inflates the layout, runs initExtraViews and calls
     * setContentView.
     */
    private val binding: ActivityDatinggiftBinding by lazy {
        ActivityDatinggiftBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    fun onBackClicked(view: View) {
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        val titles: Array<String> = arrayOf(
            resources.getString(R.string.me_receive),
            resources.getString(R.string.me_send)
        )
        // The order must match titles by index: type 0 shows under me_receive and type 1 under
        // me_send.
        var fragmentList: MutableList<Fragment> = mutableListOf<Fragment>().apply {
            DatingGiftFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 0)
                }
                add(this)
            }
            DatingGiftFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 1)
                }
                add(this)
            }
        }
        val adapter: DatingCharmPagerAdapter =
            DatingCharmPagerAdapter(supportFragmentManager, fragmentList, titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)

        // The back button closes this activity through finish.
        binding.back.setOnClickListener {
            onBackClicked(it)
        }
    }

    override fun setAppTheme() {
    }
}
