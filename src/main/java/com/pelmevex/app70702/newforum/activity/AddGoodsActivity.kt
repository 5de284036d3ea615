package com.pelmevex.app70702.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import callback.DataCallback
import com.cyrofen.base.base.BaseActivity
import com.pelmevex.app70702.R
import com.pelmevex.app70702.newforum.entity.ForumItemEntity

/**
 * Product blocks (商品), opened by the thread editor's add menu. The first commit lacks it: a
 * minimal screen; no product is chosen here, so the editor's callback is not answered.
 */
class AddGoodsActivity : BaseActivity() {
    companion object Instance {
        fun navToActivity(context: Context, chosen: List<ForumItemEntity>?, callback: DataCallback<List<ForumItemEntity>>) {
            context.startActivity(Intent(context, AddGoodsActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.screen_add_goods_activity)
        })
    }
}
