package com.pelmevex.app70702.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.cyrofen.base.base.BaseActivity
import com.pelmevex.app70702.R

/**
 * The thread's summary (摘要), opened by the thread editor with "hasSummary" and the current
 * "summary". The first commit lacks it: a minimal screen; no summary is written here, so the
 * editor's callback is not answered.
 */
class SummaryActivity : BaseActivity() {
    interface SummaryCallback {
        fun addSummary(summary: String)
    }

    companion object Instance {
        fun navToActivity(context: Context, hasSummary: Boolean, summary: String?, callback: SummaryCallback) {
            context.startActivity(Intent(context, SummaryActivity::class.java)
                .putExtra("hasSummary", hasSummary).putExtra("summary", summary))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.screen_summary_activity)
        })
    }
}
