/*
 * Shows one text box prefilled with the passed summary and returns its text through a callback
 * kept in the companion object. navToActivity sets that callback before starting the screen; the
 * confirm tap calls it once, clears it and finishes.
 */
package com.pelmevex.app70702.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrofen.base.base.BaseActivity
import com.pelmevex.app70702.R

/**
 * The thread's summary (摘要), opened by the thread editor with "hasSummary" and the current
 * "summary": the text box holds it, 确定 hands the written summary back to the editor.
 */
class SummaryActivity : BaseActivity() {
    interface SummaryCallback {
        fun addSummary(summary: String)
    }

    companion object Instance {
        /**
         * Held statically across the activity start; a second navToActivity replaces a pending
         * callback.
         */
        private var callback: SummaryCallback? = null

        fun navToActivity(context: Context, hasSummary: Boolean, summary: String?, callback: SummaryCallback) {
            this.callback = callback
            context.startActivity(Intent(context, SummaryActivity::class.java)
                .putExtra("hasSummary", hasSummary).putExtra("summary", summary))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing "summary" extra gives null, which the EditText shows as an empty box.
        val input = EditText(this).apply { setText(intent.getStringExtra("summary")) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.screen_summary_activity) })
            addView(input)
            addView(TextView(context).apply {
                text = "确定"
                setOnClickListener {
                    // An empty box still calls back, with an empty string; clearing the callback
                    // makes a second tap before finish() do nothing.
                    callback?.addSummary(input.text.toString())
                    callback = null
                    finish()
                }
            })
        })
    }
}
