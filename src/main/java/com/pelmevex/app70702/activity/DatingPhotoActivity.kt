/*
 * Opens a full-screen photo pager over a serializable list passed as "data", starting at the entry
 * whose big_url equals the "url" extra. A background coroutine filters the list and then hands the
 * result and start position to the adapter on the main thread. The adapter's callback opens the
 * album screen with the same data and viewer flags when it reports 0, and in every case finishes
 * this activity.
 */
package com.pelmevex.app70702.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app70702.activity.My.DatingalbumActivity
import com.pelmevex.app70702.activity.adapter.DatingBigPhotoAdapter
import com.pelmevex.app70702.databinding.ActivityDatingphotoBinding
import com.cyrofen.base.base.BaseActivity
import com.cyrofen.base.entity.my.PhotoInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatingPhotoActivity : BaseActivity() {
    val binding by lazy {
        ActivityDatingphotoBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        val showMenu = intent.getBooleanExtra("showMenu", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val url = intent.getStringExtra("url") ?: ""
        // The "data" extra is required: a missing extra or one that is not a list fails this cast.
        val data: MutableList<PhotoInfoEntity?> = intent.getSerializableExtra("data") as MutableList<PhotoInfoEntity?>
        val allImg = ArrayList<PhotoInfoEntity?>()
        // Stays 0 when no entry matches url.
        var initPos = 0
        val adapter = DatingBigPhotoAdapter(mContext, showMenu) {
            if (it == 0) {
                val intent = Intent(mContext, DatingalbumActivity::class.java)
                // Forwards the original extra, not the filtered allImg, so the album gets every
                // entry, videos included.
                intent.putExtra("data", getIntent().getSerializableExtra("data"))
                intent.putExtra("showMenu", false)
                intent.putExtra("canDrag", false)
                intent.putExtra("canSelect", false)
                intent.putExtra("isAllVisible", isAllVisible)
                intent.putExtra("isMySelf", isMySelf)
                mContext.startActivity(intent)
            }
            finish()
        }
        binding.viewPager.adapter = adapter

        GlobalScope.launch {
            // Example: data is [image A, video B, image C], url is C's big_url and isAllVisible is
            // true; A is added, B is skipped, C matches while allImg holds one item, so initPos is
            // 1 and the pager shows [A, C] opened on C.
            for (index: Int in data.indices) {
                val itemData = data[index]
                // The index is the position the item takes in allImg, since it is read before the
                // item is added.
                if (itemData?.big_url == url) {
                    initPos = allImg.size
                }
                // Videos are skipped; unless all are visible, only the first entry is shown
                if (TextUtils.isEmpty(itemData?.video_url)) {
                    if (isAllVisible) {
                        allImg.add(itemData)
                    } else {
                        if (index == 0) {
                            allImg.add(itemData)
                        }
                    }
                }
            }
            // The adapter and view pager are touched only on the main thread; setData runs first
            // so that initPos exists when the pager moves to it.
            withContext(Dispatchers.Main) {
                adapter.setData(allImg)
                // Passing false jumps to the start page without a scroll animation.
                binding.viewPager.setCurrentItem(initPos, false)
            }
        }
    }

}
