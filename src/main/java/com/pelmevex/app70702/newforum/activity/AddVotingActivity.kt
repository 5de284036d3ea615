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
 * A vote block (投票), opened by the thread editor with "isEdit", "isPreview" and the block as
 * "forumItemEntity". The first commit lacks it: a minimal screen; no vote is made here, so the
 * editor's callback is not answered.
 */
class AddVotingActivity : BaseActivity() {
    companion object Instance {
        fun navToActivity(context: Context, isEdit: Boolean, isPreview: Boolean, item: ForumItemEntity, callback: DataCallback<ForumItemEntity>) {
            context.startActivity(Intent(context, AddVotingActivity::class.java)
                .putExtra("isEdit", isEdit).putExtra("isPreview", isPreview).putExtra("forumItemEntity", item))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.screen_add_voting_activity)
        })
    }
}
