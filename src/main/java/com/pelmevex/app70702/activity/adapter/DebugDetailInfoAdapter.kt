/*
 * Lists debug rows as single padded TextViews. setData replaces the whole list and redraws every
 * row. onBindViewHolder chooses each row's shown text and its copy source, then sets or clears the
 * tap listener that writes that source to the clipboard and shows a short toast.
 */
package com.pelmevex.app70702.activity.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app70702.entity.DebugBean

/**
 * The rows of a debug page: "label value"; a row that can be copied copies its value (or its
 * copy text) to the clipboard when tapped.
 */
class DebugDetailInfoAdapter(private val context: Context) :
    RecyclerView.Adapter<DebugDetailInfoAdapter.Holder>() {

    private val data = mutableListOf<DebugBean>()

    fun setData(list: List<DebugBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        // Converts 12dp to pixels through the display density; the fraction is truncated by toInt.
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        text.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = data[position]
        // A non-null copyText replaces the label and value entirely. A null title or content shows
        // as empty, so title "uid" with null content shows "uid " with a trailing space.
        holder.text.text = if (bean.copyText != null) bean.copyText else "${bean.title ?: ""} ${bean.content ?: ""}"
        // Uses copyText first, and content only when canCopy is set. A canCopy row with null
        // content therefore has nothing to copy and gets no listener.
        val copy = bean.copyText ?: if (bean.canCopy) bean.content else null
        if (copy != null) {
            holder.text.setOnClickListener {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("debug", copy))
                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
            }
        } else {
            // The listener is cleared so that a recycled holder does not keep the copy action of
            // the row it showed before.
            holder.text.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int = data.size

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
