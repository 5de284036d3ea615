/*
 * Edits a vote block's title, options, lifetime in days and most choices, then writes them back
 * into the same ForumItemEntity it received and hands that to the editor. The block arrives as an
 * intent extra, and the editor's callback waits in a companion field that 完成 answers once. Input
 * is checked only on 完成: the first failing rule is shown as a toast and the screen stays open.
 */
package com.pelmevex.app70702.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import callback.DataCallback
import com.cyrofen.base.base.BaseActivity
import com.pelmevex.app70702.R
import com.pelmevex.app70702.newforum.entity.ForumItemEntity
import com.pelmevex.app70702.newforum.entity.OptionEntity

/**
 * A vote block (投票), opened by the thread editor with "isEdit", "isPreview" and the block as
 * "forumItemEntity": its title, options, days until it ends and most choices; 完成 puts them into the
 * block (title, options, end_at, max) and hands it to the editor.
 */
class AddVotingActivity : BaseActivity() {
    companion object Instance {
        private var callback: DataCallback<ForumItemEntity>? = null

        fun navToActivity(context: Context, isEdit: Boolean, isPreview: Boolean, item: ForumItemEntity, callback: DataCallback<ForumItemEntity>) {
            this.callback = callback
            context.startActivity(Intent(context, AddVotingActivity::class.java)
                .putExtra("isEdit", isEdit).putExtra("isPreview", isPreview).putExtra("forumItemEntity", item))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val item = intent.getSerializableExtra("forumItemEntity") as ForumItemEntity
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { setText(R.string.screen_add_voting_activity) })
        val title = EditText(this).apply { hint = "投票标题"; setText(item.title) }
        root.addView(title)
        val options = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // A block without options starts with two empty boxes, the fewest the check on 完成 accepts.
        val texts = item.options.map { it.content }.ifEmpty { listOf("", "") }
        texts.forEach { options.addView(EditText(this).apply { hint = "选项"; setText(it) }) }
        root.addView(options)
        root.addView(TextView(this).apply {
            text = "添加选项"
            setOnClickListener { options.addView(EditText(context).apply { hint = "选项" }) }
        })
        // Taken once when the screen opens; both the prefilled days and the saved end_at count
        // from it.
        val now = System.currentTimeMillis() / 1000
        val days = EditText(this).apply {
            hint = "有效天数"
            inputType = InputType.TYPE_CLASS_NUMBER
            // Remaining seconds are rounded up to whole days: with 90000 s left,
            // (90000+86399)/86400 = 2. A vote that has ended or has no end shows 7.
            setText(if (item.end_at > now) "" + (item.end_at - now + 86399) / 86400 else "7")
        }
        root.addView(days)
        val max = EditText(this).apply {
            hint = "最多可选"
            inputType = InputType.TYPE_CLASS_NUMBER
            // A block with max 0 shows 1.
            setText("" + maxOf(item.max, 1))
        }
        root.addView(max)
        root.addView(TextView(this).apply {
            text = "完成"
            setOnClickListener {
                // Blank and whitespace-only options are dropped here, so they neither count toward
                // the two needed nor get saved.
                val filled = (0 until options.childCount).map { (options.getChildAt(it) as EditText).text.toString().trim() }.filter { it.isNotEmpty() }
                // Empty or non-numeric fields read as 0 and so fail their checks.
                val most = max.text.toString().toIntOrNull() ?: 0
                val left = days.text.toString().toIntOrNull() ?: 0
                val refusal = when {
                    title.text.toString().trim().isEmpty() -> "请填写投票标题"
                    filled.size < 2 -> "至少填写两个选项"
                    // Example: with three options filled, values 1 to 3 pass and 4 is refused.
                    most < 1 || most > filled.size -> "最多可选须在1到选项数之间"
                    left < 1 -> "有效天数至少为1天"
                    else -> null
                }
                if (refusal != null) {
                    Toast.makeText(context, refusal, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                item.title = title.text.toString().trim()
                // Ids are renumbered from 1 in the order shown, replacing any earlier ids.
                item.options = ArrayList(filled.mapIndexed { i, content -> OptionEntity().also { it.id = i + 1; it.content = content } })
                item.max = most
                // The Long factor keeps days times 86400 from overflowing Int; 3 days gives now +
                // 259200.
                item.end_at = now + left * 86400L
                callback?.getData(item)
                callback = null
                finish()
            }
        })
        setContentView(root)
    }
}
